/*
 * Shows the deposit screen for one deal: it reads the deal id from the launching intent, asks the
 * server for the amount due, and lets the user pay that amount with a pay password. init runs once
 * from onCreate after view injection, and it hides both the account section and the trustee
 * section until bindModel receives the server model and picks one of them. bindModel stores
 * viewTgFlag, money and paymentGroup, and submitPay later reads these to choose between the
 * tg_mortgate_pay and ye_mortgage_pay requests. The account balance text comes from the app-wide
 * user-centre model and is redrawn whenever a user refresh event arrives.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.Mortgate_payActPayment_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.Mortgate_payActModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 缴纳诚意金
 */
public class MortgatePayActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.act_mortgate_pay_sd_title)
	private SDSimpleTitleView titleView;
	/**
	 * Deal id from the "extra_id" intent extra; every request this screen makes sends it as
	 * deal_id, and it is null if the extra is absent.
	 */
	private String dealId;

	@ViewInject(R.id.act_mortgate_pay_tv_money)
	private TextView moneyText;
	@ViewInject(R.id.act_mortgate_pay_tv_content)
	private TextView contentText;

	@ViewInject(R.id.act_mortgate_pay_btn_submit)
	private Button submitButton;
	@ViewInject(R.id.cet_password)
	private ClearEditText passwordEdit;
	@ViewInject(R.id.tv_forget_password)
	private TextView forgetPasswordText;

	@ViewInject(R.id.tv_account)
	private TextView accountText;
	@ViewInject(R.id.tv_recharge)
	private TextView rechargeText;

	/**
	 * Copied from is_view_tg in bindModel; 1 routes payment through the tg request, and any other
	 * value, including the 0 it holds before the model arrives, routes it through the balance
	 * request.
	 */
	private int viewTgFlag;
	/**
	 * Filled only by checkPassword, so checkPassword must run before either pay method builds its
	 * request.
	 */
	private String payPassword;
	/**
	 * Amount due from the server model; it stays 0.0 until bindModel runs.
	 */
	private double money;

	@ViewInject(R.id.ll_account)
	private LinearLayout llAccount;
	@ViewInject(R.id.ll_trustee)
	private LinearLayout llTrustee;
	@ViewInject(R.id.ll_trustee_radio)
	private LinearLayout llTrusteeRadio;

	/**
	 * Built in bindModel only when the server returns payment options; otherwise it stays null and
	 * payByTg sends no payment field.
	 */
	private RadioGroup paymentGroup;

	private void init()
	{
		readDealId();
		bindListeners();
		initTitle();
		showAccountMoney();
		requestMortgateInfo();
	}

	private void readDealId()
	{
		Intent intent = getIntent();
		dealId = intent.getStringExtra("extra_id");
	}

	private void bindListeners()
	{
		// Both sections start hidden so that neither shows before bindModel knows which payment
		// route applies.
		llTrustee.setVisibility(LinearLayout.GONE);
		llAccount.setVisibility(LinearLayout.GONE);

		submitButton.setOnClickListener(this);
		rechargeText.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
	};

	private void initTitle()
	{
		titleView.setTitle("缴纳诚意金");
		titleView.setLeftLinearLayout(new MortgatePayBackListener(this));
		titleView.setRightText("刷新", null);
		titleView.setRightLinearLayout(new MortgatePayRightListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void showAccountMoney()
	{
		// The user-centre model may not be loaded yet; in that case the account text keeps its
		// layout value until a refresh event calls this method again.
		UcCenterActModel model = App.getInstance().getUcCenterModel();
		if (model != null)
		{
			ViewUtils2.setText2(accountText, model.getMoney_format());
		}
	}

	final void requestMortgateInfo()
	{
		RequestModel requestModel = new RequestModel();
		requestModel.putAct("mortgate_pay");
		requestModel.putUser();
		requestModel.put("deal_id", dealId);

		MortgatePayCallback callback = new MortgatePayCallback(this);
		RequestManager.getInstance().post(requestModel, callback);
	}

	private void openSecurityInfo()
	{
		Intent intent = new Intent(this, SecurityInformationActivity.class);
		startActivity(intent);
	}

	private void openRecharge()
	{
		Intent intent = new Intent(this, UcInchargeActivity.class);
		startActivity(intent);
	}

	private void submitPay()
	{
		// An empty password stops here with a toast, and no request is sent.
		if (checkPassword())
		{
			if (viewTgFlag == 1)
			{
				payByTg();
			} else
			{
				payByBalance();
			}
		}
	}

	private boolean checkPassword()
	{
		boolean valid = true;

		// Stores the password in the field as a side effect, because both pay methods read it from
		// there.
		payPassword = passwordEdit.getText().toString();
		if (TextUtils.isEmpty(payPassword))
		{
			valid = false;
			ToastUtils.show("亲!请输入密码!");
		}
		return valid;
	}

	private void payByTg()
	{
		RequestModel requestModel = new RequestModel();
		requestModel.putAct("tg_mortgate_pay");
		requestModel.putUser();
		requestModel.put("deal_id", dealId);
		requestModel.put("money", money);
		requestModel.put("paypassword", payPassword);
		if (paymentGroup != null)
		{
			// Sends the id of the checked radio button, which bindModel set to the option's parsed
			// id; RadioGroup reports -1 when nothing is checked.
			requestModel.put("payment", paymentGroup.getCheckedRadioButtonId());
		}

		MortgatePayThirdPartyCallback callback = new MortgatePayThirdPartyCallback(this);
		RequestManager.getInstance().post(requestModel, callback);
	}

	private void payByBalance()
	{
		RequestModel requestModel = new RequestModel();
		requestModel.putAct("ye_mortgage_pay");
		requestModel.putUser();
		requestModel.put("deal_id", dealId);
		requestModel.put("money", money);
		requestModel.put("paypassword", payPassword);

		MortgatePayFinishCallback callback = new MortgatePayFinishCallback(this);
		RequestManager.getInstance().post(requestModel, callback);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mortgate_pay);
		// Views must be injected before init, because init uses the injected fields.
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_recharge:
			openRecharge();
			break;

		case R.id.tv_forget_password:
			openSecurityInfo();
			break;

		case R.id.act_mortgate_pay_btn_submit:
			submitPay();
			break;

		default:
			break;
		}

	}

	@Override
	public void onEventMainThread(EventMessage event)
	{
		super.onEventMainThread(event);
		switch (EventType.fromOrdinal(event.getType()))
		{
		case EVENT_REFRESH_USER_SUCCESS:
			showAccountMoney();
			break;

		default:
			break;
		}
	}

	void bindModel(Mortgate_payActModel model)
	{
		viewTgFlag = model.getIs_view_tg();
		money = model.getMoney();// 应缴纳金额
		// append(double) prints the Java double form, so an amount of 500 appears as 500.0.
		moneyText.setText(new StringBuilder().append(money).toString());

		contentText.setText("温馨提示：缴纳询价认筹诚意金" + money + "元后，您可以获得每个项目" + model.getEnquier_num()
				+ "次询价的机会，只要你不反悔，取得的项目认筹询价资格永远有效：您永远拥有对每个项目两次的询价机会！");

		// 隐藏掉第三方或者是资金账号的地方
		if (model.getIs_view_tg() == 1)
		{
			llAccount.setVisibility(LinearLayout.GONE);
			llTrustee.setVisibility(LinearLayout.VISIBLE);

		} else
		{
			llAccount.setVisibility(LinearLayout.VISIBLE);
			llTrustee.setVisibility(LinearLayout.GONE);

		}

		// Clears the options from any earlier load so that a reload does not stack a second radio
		// group.
		llTrusteeRadio.removeAllViews();

		if (model.getPayment_list() != null && model.getPayment_list().size() > 0)
		{
			List<Mortgate_payActPayment_listModel> paymentList = model.getPayment_list();
			final int itemCount = paymentList.size();

			paymentGroup = new RadioGroup(this);
			for (int i = 0; i < itemCount; i++)
			{
				RadioButton b = new RadioButton(this);
				b.setText(paymentList.get(i).getName());
				b.setTextColor(Color.parseColor("#000000"));
				// The option id becomes the view id and later the payment value; an id that does
				// not parse falls back to 0.
				b.setId(NumberParser.parseInt(paymentList.get(i).getId(), 0));
				paymentGroup.addView(b);
				if (i == 0)
				{
					// Checking the first option means a payment choice is selected whenever the
					// list is non-empty.
					b.setChecked(true);
				}
			}

			llTrusteeRadio.addView(paymentGroup);

		}
	}
}
