package com.raltedex.zhongchou.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.raltedex.zhongchou.util.MoneyUtil;

/**
 * Keeps the typed amount between 1 and the withdrawable maximum.
 */
class MoneyTextWatcher implements TextWatcher
{
	final WithdrawFragment	fragment;
	private final double	maxMoney;
	private final String	maxMoneyText;

	MoneyTextWatcher(WithdrawFragment withdrawFragment, double d, String s)
	{
		fragment = withdrawFragment;
		maxMoney = d;
		maxMoneyText = s;
	}

	@Override
	public void afterTextChanged(Editable editable)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		String str = s.toString().toString();
		if (!TextUtils.isEmpty(str))
		{
			// 金额限制在 1 到可提现金额之间
			double currentMoney = MoneyUtil.parseMoney(str);
			// With a maximum of 120.5, typing 200 becomes "120.5" with the cursor at the end; any
			// value under 1, such as "0." or ".", becomes "1". A maximum under 1 is not raised to 1.
			if (currentMoney > maxMoney)
			{
				fragment.moneyEditText.setText(maxMoneyText);
				fragment.moneyEditText.setSelection(maxMoneyText.length());
			} else if (currentMoney < 1 && maxMoney >= 1)
			{
				fragment.moneyEditText.setText("1");
				fragment.moneyEditText.setSelection("1".length());
			}
		}
	}
}
