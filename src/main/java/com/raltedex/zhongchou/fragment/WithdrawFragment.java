/*
 * Shows the user's withdrawable balance and sends them to web pages to withdraw or to bind a bank
 * card. The UcCarryBankActModel comes from the fragment arguments under extra_model and must be
 * read before showMoney. showMoney uses it to display the balance and to attach MoneyTextWatcher,
 * which clamps the typed amount. The withdraw and bind buttons open ProjectDetailWebviewActivity
 * with URLs taken from the same model.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.act.UcCarryBankActModel;
import com.raltedex.zhongchou.util.MoneyUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class WithdrawFragment extends BaseFragment implements View.OnClickListener
{
	// basic
	@ViewInject(R.id.tv_user_money)
	private TextView userMoneyView;
	@ViewInject(R.id.et_money)
	ClearEditText moneyEditText;
	@ViewInject(R.id.btn_withdraw)
	private Button withdrawButton;
	@ViewInject(R.id.btn_bind)
	private Button bindButton;

	// extra
	private UcCarryBankActModel model;

	private void init()
	{
		loadModel();
		bindClicks();
		showMoney();
	}

	private void bindClicks()
	{
		withdrawButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
	}

	private void loadModel()
	{
		// Arguments must be set before the view is built; a missing extra_model leaves model null,
		// and only showMoney checks for that.
		model = (UcCarryBankActModel) getArguments().getSerializable("extra_model");
	}

	private void showMoney()
	{
		if (model != null)
		{
			double maxWithdrawableMoney = MoneyUtil.parseMoney(model.getIps_money());
			// String.valueOf gives Java's double form, so 100 becomes "100.0". The watcher writes
			// this same text back when the amount goes over the balance.
			final String text = String.valueOf(maxWithdrawableMoney);
			ViewUtils2.setText2(userMoneyView, text);
			moneyEditText.addTextChangedListener(new MoneyTextWatcher(this, maxWithdrawableMoney, text));
		}
	}

	// 打开绑定银行页
	private void openBindBankPage()
	{
		String url = model.getBind_bank_url();
		if (!TextUtils.isEmpty(url))
		{
			Intent intent = new Intent(getActivity(), ProjectDetailWebviewActivity.class);
			intent.putExtra("extra_url", url);
			intent.putExtra("extra_title", "绑定银行卡");
			getActivity().startActivity(intent);
		} else
		{
			ToastUtils.show("绑定银行卡链接为空");
		}
	}

	// 提现
	private void withdraw()
	{
		String moneyStr = moneyEditText.getText().toString();
		if (TextUtils.isEmpty(moneyStr))
		{
			ToastUtils.show("亲!请输入提现金额!");
			return;
		}
		String url = model.getDw_url();
		if (!TextUtils.isEmpty(url))
		{
			// The parm_amt placeholder is replaced by the typed amount, so with input 50,
			// "...amt=parm_amt" becomes "...amt=50". A URL without the placeholder does nothing
			// and shows no toast.
			if (url.contains("parm_amt"))
			{
				url = url.replace("parm_amt", moneyStr);
				Intent intent = new Intent(getActivity(), ProjectDetailWebviewActivity.class);
				intent.putExtra("extra_url", url);
				intent.putExtra("extra_title", "提现");
				getActivity().startActivity(intent);
			}
		} else
		{
			ToastUtils.show("第三方托管提现链接为空");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_withdraw:
			withdraw();
			break;
		case R.id.btn_bind:
			openBindBankPage();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.frag_withdraw_right, container, false);
		ViewUtils.inject(this, root);
		init();
		return root;
	}

}
