/*
 * Keeps a money amount typed into this EditText within rules by listening to its own text: every
 * constructor registers the view as its own TextWatcher, and onTextChanged reports the typed
 * value, caps it once setmMaxMoney has been called, cuts it to two decimals, and fixes a leading
 * dot or zero. Each fix goes through setText, which calls onTextChanged again, so the corrected
 * text passes the same checks.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;

/**
 * 限制输入框金额的类，设置了最大金额后，输入框输入的金额不能超过最大金额
 *
 */
public class AmountRestrictionsEditText extends EditText implements
		TextWatcher
{

	private double mMaxMoneyDouble = 0;
	/**
	 * Text form of the cap, the same string the cap writes into the field, so its length puts the
	 * cursor at the end; for 100 it is "100.0".
	 */
	private String mMaxMoneyString;
	private boolean isSetMaxMoney = false;
	private String mToastString;
	private OnClickEditextTextOnChange mOnClickEditextTextOnChange;

	public AmountRestrictionsEditText(Context context)
	{
		super(context);
		init();
	}

	public AmountRestrictionsEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public AmountRestrictionsEditText(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, android.R.attr.editTextStyle);
		init();
	}

	private void init()
	{
		// 注册addTextChangedListener
		this.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s)
	{

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// The listener gets the value as typed, before any capping below; blank text and a lone
		// dot are not reported.
		if (mOnClickEditextTextOnChange != null&& !s.toString().trim().equals("") && !s.toString().trim().substring(0).equals("."))
		{
			mOnClickEditextTextOnChange.onClickEditextTextOnChange(NumberParser.parseDouble(s.toString(), 0D));

		}
		// With a cap of 100, typing "150" replaces the text with "100.0", puts the cursor after it
		// and shows the toast if one was given.
		if (isSetMaxMoney && !s.toString().trim().equals("") && !s.toString().trim().substring(0).equals(".")&&NumberParser.parseDouble(s.toString(), 0D)>mMaxMoneyDouble )
		{

				setText(mMaxMoneyDouble+"");

				setSelection(mMaxMoneyString.length());

				if (mToastString != null) {
					ToastUtils.show( mToastString);
				}

		}
		// Keeps at most two digits after the first dot: "12.345" has its dot at index 2 and 6-1-2
		// = 3 digits after it, so it is cut to subSequence(0, 5), which is "12.34".
		if (s.toString().contains(".")
				&& s.length() - 1 - s.toString().indexOf(".") > 2)
		{
			s = s.toString().subSequence(0,
					s.toString().indexOf(".") + 3);
			setText(s);
			setSelection(s.length());
		}
		if (s.toString().trim().substring(0).equals("."))
		{
			s = "0" + s;
			setText(s);
			setSelection(2);
		}

		// A leading zero may only be followed by a dot, so "05" is reset to "0" while "0.5" stays.
		if (s.toString().startsWith("0")
				&& s.toString().trim().length() > 1)
			{

				if (!s.toString().substring(1, 2).equals("."))
				{
					setText(s.subSequence(0, 1));
					setSelection(1);
				}
			}

	}

	/**
	 * 设置最大金额
	 * 
	 * @param mMaxMoneyDouble
	 */
	public void setmMaxMoney(double mMaxMoneyDouble,String toastString)
	{
		this.mMaxMoneyDouble = mMaxMoneyDouble;
		this.mMaxMoneyString = mMaxMoneyDouble+"";
		this.isSetMaxMoney = true;
		this.mToastString = toastString;


	}
	/**
	 * This is the only place the value listener is set.
	 */
	public void setmMaxMoney(double mMaxMoneyDouble,String toastString,
			 OnClickEditextTextOnChange eTextOnChange)
	{
		this.mMaxMoneyDouble = mMaxMoneyDouble;
		this.mMaxMoneyString = mMaxMoneyDouble+"";
		this.isSetMaxMoney = true;
		this.mToastString = toastString;
		this.mOnClickEditextTextOnChange = eTextOnChange;


	}

	/**
	 * 给外部提供当前输入框内的值
	 *
	 */
	public interface OnClickEditextTextOnChange
	{
		public void onClickEditextTextOnChange(double money);
	}

}
