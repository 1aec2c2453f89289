/*
 * Runs the payment screen where a deal item's total price is split among the account balance,
 * points and an outside payment method. Creating the view posts a pay_cart request, and
 * PayCartNormalCallback then fills the points section, the balance and a radio group of payment
 * methods. Edits to the credit and points fields update each other through onMessage and
 * onScoreEditTextChangeListener, which share totalMoney, money, score and score_trade_number.
 * Submitting rounds the points, validates them and posts go_pay; GopayNormalCallback then calls
 * openPayOrder. setDealItem must be called before the pay_cart response arrives, because binding
 * reads deal_item.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.PayOrderActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.AutomaticEditText;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.ScoreEditText;
import com.raltedex.zhongchou.listener.MessageListener;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.PayMentModel;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.GopayActModel;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.MoneyUtil;
import com.raltedex.zhongchou.util.MoneyUtils;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class PayCartNormalFragment extends BaseFragment implements View.OnClickListener, ScoreEditText.OnScoreEditTextOnChangeListener,
		MessageListener
{
	@ViewInject(R.id.act_paycart_ll_payway)
	private LinearLayout ll_payway;
	@ViewInject(R.id.act_paycart_et_credit)
	AutomaticEditText aet_credit;
	@ViewInject(R.id.act_paycart_tv_cbalance)
	private TextView tv_cbalance;
	@ViewInject(R.id.act_paycart_cb_balance)
	private CheckBox cb_balance;

	@ViewInject(R.id.act_paycart_btn_submit)
	private Button btn_submit;

	@ViewInject(R.id.ll_score)
	private LinearLayout ll_score;
	@ViewInject(R.id.tv_score)
	private TextView tv_score;
	@ViewInject(R.id.cb_score)
	private CheckBox cb_score;
	@ViewInject(R.id.et_score)
	ScoreEditText et_score;
	@ViewInject(R.id.tv_score_trade_number)
	private TextView tv_score_trade_number;

	@ViewInject(R.id.cet_password)
	private ClearEditText cet_password;
	@ViewInject(R.id.tv_forget_password)
	private TextView tv_forget_password;

	private Deal_item_listModel deal_item;
	private String total_price;
	/**
	 * totalMoney is total_price parsed as a number, or 0 if it is not a number. amount starts
	 * equal to it and later holds what is left after credit or points.
	 */
	private double totalMoney;
	/**
	 * money is the account balance from pay_cart. A value of zero or more turns on paying from the
	 * balance.
	 */
	private double money = 0.0d;
	private int score;
	private double scoreMoney;
	/**
	 * The number of points that equal one unit of money, taken from the init model; onMessage
	 * multiplies the remaining money by it.
	 */
	private int score_trade_number;
	/**
	 * Built in bindPayCart. It stays null when pay_cart lists no payment methods, and the checks
	 * below then skip the payment-method test.
	 */
	private RadioGroup rgPayWay;
	/**
	 * Set by validateInput, then read back by GopayNormalCallback when it opens the pay order.
	 */
	String strPaypassword;
	private int pay_score;
	private double credit;
	private double amount;
	private int scorenumber;
	private String memo;

	/**
	 * Runs on a pay_cart response with code 1. It stores totalMoney and money, sets up the balance
	 * checkbox and rebuilds the payment radio group.
	 */
	final void bindPayCart(PayCartActModel actModel)
	{
		total_price = deal_item.getTotal_price();
		totalMoney = NumberParser.parseDouble(total_price, 0);
		amount = totalMoney;
		money = actModel.getMoney();

		tv_cbalance.setText(actModel.getMoney_format());
		// The listener is attached before setChecked, so any state change made below goes through
		// BalanceCheckedListener.
		cb_balance.setOnCheckedChangeListener(new BalanceCheckedListener(this));
		if (money >= 0)
		{
			cb_balance.setChecked(true);
			// This runs after setChecked, so any clearing done by the listener happens before the
			// field is filled from totalMoney and money.
			aet_credit.setAutomaticMoney(totalMoney, money);
		} else
		{
			cb_balance.setChecked(false);
			aet_credit.setEnabled(false);
		}
		// Old buttons are removed first so a repeated response does not stack groups. With a null
		// or empty list the method stops here and no RadioGroup is built.
		ll_payway.removeAllViews();
		List<PayMentModel> list = actModel.getPayment_list();
		if (list == null || list.size() <= 0)
		{
			return;
		}
		List<PayMentModel> payments = actModel.getPayment_list();
		rgPayWay = new RadioGroup(getActivity());
		for (int i = 0; i < actModel.getPayment_list().size(); i++)
		{
			RadioButton radioButton = new RadioButton(getActivity());
			radioButton.setText(payments.get(i).getName());
			radioButton.setTextColor(getResources().getColor(R.color.text_black));
			radioButton.setTextSize(14);
			// Each button's id is the payment id parsed as an int, or 0 if it is not a number, and
			// go_pay later sends that id. No button starts checked, so getCheckedRadioButtonId
			// returns -1 until the user picks one.
			radioButton.setId(NumberParser.parseInt(payments.get(i).getId(), 0));
			rgPayWay.addView(radioButton);
		}
		ll_payway.addView(rgPayWay);
	}

	/**
	 * Shows the points section only when the init model gives a positive score_trade_number, such
	 * as 100; zero or less hides it. A null init model changes nothing. The points field starts
	 * disabled in both cases, and with zero points the checkbox is disabled too, so the field
	 * cannot be unlocked.
	 */
	void bindPayCartScore(PayCartActModel actModel)
	{
		InitActModel init = App.getInstance().getInitModel();
		if (init != null)
		{
			if (init.getScore_trade_number() <= 0)
			{
				ll_score.setVisibility(View.GONE);
			} else
			{
				score = actModel.getScore();
				score_trade_number = init.getScore_trade_number();
				ll_score.setVisibility(View.VISIBLE);
				ViewUtils2.setText2(tv_score, "" + score);
				et_score.setOnEditextTextOnChangeListener(this);
				cb_score.setOnCheckedChangeListener(new ScoreCheckedListener(this));
				if (score > 0)
				{
					et_score.setEnabled(false);
				} else
				{
					cb_score.setEnabled(false);
					et_score.setEnabled(false);
				}
			}
		}
	}

	public void setDealItem(Deal_item_listModel deal_item)
	{
		this.deal_item = deal_item;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_paycart_normal, container, false);
		// Views must be injected before init, which uses them. Every view creation
		// sends a new pay_cart request.
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	private void init()
	{
		setListeners();
		requestPayCart();
	}

	private void setListeners()
	{
		btn_submit.setOnClickListener(this);
		aet_credit.setOnEditextTextOnChangeListener(this);
		tv_forget_password.setOnClickListener(this);
	}

	/**
	 * Sends ips_bill_no_pay as 0, where PayCartTgFragment sends 1.
	 */
	private void requestPayCart()
	{
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("pay_cart");
		model.put("ips_bill_no_pay", 0);
		PayCartNormalCallback callBack = new PayCartNormalCallback(this);
		RequestManager.getInstance().post(model, callBack);
	}

	/**
	 * Copies credit and pay_score from the fields for requestGoPay and openPayOrder to use. It
	 * then checks, in this order, that the price is within totalMoney, that a method is chosen
	 * when the price falls short, the delivery token, and the password. Example: total 100, credit
	 * 30 and points worth 20 give a price of 50, which is below 100, so the check fails if no
	 * method is chosen.
	 */
	private boolean validateInput()
	{
		boolean isValidate = false;

		credit = NumberParser.parseDouble(aet_credit.getText().toString().trim(), 0);// 账户支付金额
		pay_score = NumberParser.parseInt(et_score.getText().toString().trim(), 0);// 支付积分数

		// scoreMoney comes from the last points-field change, not from the pay_score parsed above.
		double price = credit + scoreMoney;

		cet_password.getText().toString();

		if (credit > 0 || pay_score > 0)
		{
			if (price > totalMoney)
			{
				ToastUtils.show("亲!支付金额超出支持金额!");
				return isValidate;
			}

			// An exact match of price to totalMoney needs no payment method, and neither does a
			// screen without a RadioGroup.
			if (rgPayWay != null && rgPayWay.getCheckedRadioButtonId() == -1)
			{

				if (price < totalMoney)
				{
					ToastUtils.show("亲!请选择支付方式!");
					return isValidate;
				}

			}
		} else
		{
			// When neither credit nor points are used, a payment method is needed whenever one is
			// offered.
			if (rgPayWay != null && rgPayWay.getCheckedRadioButtonId() == -1)
			{
				ToastUtils.show("亲!请选择支付方式!");
				return isValidate;
			}
		}

		// A deal that needs delivery requires the App token, which requestGoPay sends as
		// consignee_id.
		if (deal_item.getIs_delivery() != 0 && TextUtils.isEmpty(App.getInstance().getToken()))
		{
			ToastUtils.show("亲!请选择配送方式!");
		} else
		{
			strPaypassword = cet_password.getText().toString();
			if (TextUtils.isEmpty(strPaypassword))
			{
				ToastUtils.show("亲!请输入支付密码!");
			} else
			{
				isValidate = true;
			}
		}
		return isValidate;
	}

	/**
	 * Posts go_pay from the values validateInput just stored. consignee_id is sent only for
	 * delivery deals, and payment only when a RadioGroup exists; payment is -1 when nothing is
	 * checked.
	 */
	private void requestGoPay()
	{
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("go_pay");
		model.put("id", deal_item.getId());
		// The amount of a 无私奉献 tier is the one typed in DialogContribution.
		model.put("price", deal_item.getPrice());
		model.put("credit", credit);
		model.put("memo", memo);
		model.put("pay_score", pay_score);
		model.put("paypassword", strPaypassword);
		model.put("ips_bill_no_pay", 0);

		if (deal_item.getIs_delivery() != 0)
		{
			model.put("consignee_id", App.getInstance().getToken());
		}
		if (rgPayWay != null)
		{
			model.put("payment", rgPayWay.getCheckedRadioButtonId());
		}
		GopayNormalCallback callBack = new GopayNormalCallback(this);
		RequestManager.getInstance().post(model, callBack);
	}

	/**
	 * Called by GopayNormalCallback on code 1. It copies the order id, deal name, password, credit
	 * and points into the extra for PayOrderActivity, then finishes the host activity right after
	 * launching it.
	 */
	final void openPayOrder(GopayActModel actModel, String password)
	{
		PayOrderExtraModel model = new PayOrderExtraModel();
		model.setDeal_name(actModel.getOrder_info().getDeal_name());
		model.setOrder_id(actModel.getOrder_id());
		model.setPaypassword(password);
		model.setCredit(credit);
		model.setPay_score(pay_score);
		model.setIps_bill_no_pay(0);
		if (rgPayWay != null)
		{
			model.setPayment(rgPayWay.getCheckedRadioButtonId());
		}
		Intent intent = new Intent(getActivity(), PayOrderActivity.class);
		intent.putExtra("extra_act_payorder_model", model);
		startActivityForResult(intent, 2);
		getActivity().finish();
	}

	private void submit()
	{
		// Points are rounded before validation, so the pay_score that validateInput reads is the
		// adjusted value.
		adjustScoreInput();
		if (validateInput())
		{
			requestGoPay();
		}
	}

	/**
	 * 调整积分输入，输入的积分必须是当前积分兑换比例的1/100的整数倍
	 */
	private void adjustScoreInput()
	{
		String strInputScore = et_score.getText().toString();
		if (!TextUtils.isEmpty(strInputScore))
		{
			int inputScore = Integer.valueOf(strInputScore);
			if (!TextUtils.isEmpty(strInputScore))
			{
				// The value is rounded down to a multiple of score_trade_number / 100, using
				// integer division. At a rate of 1000 the step is 10, so 257 becomes 250. At a
				// rate of 100 the step is 1, so nothing changes, and rates below 100 give a step
				// of 0 and no rounding.
				int oneHundredthRate = score_trade_number / 100;
				if (oneHundredthRate > 0 && inputScore % oneHundredthRate != 0)
				{
					int newInputScore = (inputScore / oneHundredthRate) * oneHundredthRate;
					String strNewInputScore = String.valueOf(newInputScore);
					et_score.setText(strNewInputScore);
					et_score.setSelection(strNewInputScore.length());
				}
			}
		}
	}

	@Override
	public void onClick(View arg0)
	{
		switch (arg0.getId())
		{
		case R.id.act_paycart_btn_submit:
			submit();
			break;
		case R.id.tv_forget_password:
			openSecurityInformation();
			break;

		default:
			break;
		}
	}

	private void openSecurityInformation()
	{
		startActivity(new Intent(getActivity(), SecurityInformationActivity.class));
	}

	/**
	 * Fired by et_score on each edit. It turns the typed points into scoreMoney at
	 * score_trade_number, shows the result with a ¥ sign, and passes what is left of totalMoney,
	 * together with the balance money, to setAutomaticMoney2. The local score hides the field of
	 * the same name, which still holds the account's points.
	 */
	@Override
	public void onScoreEditTextChangeListener(String str)
	{
		int score = Integer.valueOf(str);
		scoreMoney = MoneyUtil.calculateScoreMoney(score, score_trade_number);
		ViewUtils2.setText2(tv_score_trade_number, "¥" + String.valueOf(scoreMoney));
		amount = MoneyUtils.calculateAmount(totalMoney, scoreMoney);
		aet_credit.setAutomaticMoney2(amount, money);
	}

	@Override
	public void onMessage(String str)
	{
		// This mirrors the points listener. A credit change recomputes what is left and the points
		// needed for it. The int cast truncates: 20.5 left at rate 100 gives 2050 points. A lone "."
		// (before the field fixes it to "0.") counts as 0.
		credit = NumberParser.parseDouble(str, 0);
		amount = MoneyUtils.calculateAmount(totalMoney, credit);
		scorenumber = (int) ((amount) * score_trade_number);
		// Passes both the account's points and the points needed for the remaining amount to
		// et_score.
		et_score.setScoreNumber(score, scorenumber);
	}
}
