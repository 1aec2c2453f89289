/*
 * Continues the payment of an existing investor order. It shows the order total, fetches payment
 * options through pay_cart, and on submit passes the order id, chosen option and pay password to
 * PayOrderActivity. setInvestorModel must be called before the view is created, because init reads
 * the model's order_info immediately. PayCartCallback3 calls showCollotions to build the radio
 * options; until then collotionGroup is null and submit does nothing.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.PayOrderActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.Collotion;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.InvestorOrderInfo;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class StockContinuePayFragment extends BaseFragment
		implements View.OnClickListener {

	@ViewInject(R.id.tv_total_price)
	private TextView totalPriceView;

	@ViewInject(R.id.ll_trustee_radio)
	private LinearLayout trusteeRadioLayout;
	@ViewInject(R.id.cet_password)
	private ClearEditText passwordInput;
	@ViewInject(R.id.tv_forget_password)
	private TextView forgetPasswordView;
	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	/**
	 * The caller supplies this through setInvestorModel; only its order_info is used.
	 */
	private InvestorListModel investorModel;
	/**
	 * This stays null until a response with at least one option arrives; submitPay treats null as
	 * not ready.
	 */
	private RadioGroup collotionGroup;

	private String payPassword;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_stock_continue_pay_tg,
				container, false);
		ViewUtils.inject(this, view);
		init();
		return view;
	};

	private void init() {
		bindClickListeners();
		showTotalPrice();
		requestPayCart();
	}

	private void showTotalPrice() {
		InvestorOrderInfo order_info = investorModel.getOrder_info();
		// The total is prefixed with a currency sign, so a total_price of "200" shows as ¥200.
		ViewUtils2.setText2(totalPriceView, "¥" + order_info.getTotal_price());
	}

	private void requestPayCart() {
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("pay_cart");
		// The ips_bill_no_pay value of 1 matches the value submitPay later puts into the order
		// extra.
		model.put("ips_bill_no_pay", 1);
		PayCartCallback3 callback = new PayCartCallback3(this);
		RequestManager.getInstance().post(model, callback);
	}

	private void bindClickListeners() {
		submitButton.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
	}

	private void submitPay() {
		if (collotionGroup != null && checkPassword()) {
			InvestorOrderInfo order_info = investorModel.getOrder_info();

			PayOrderExtraModel extra = new PayOrderExtraModel();
			extra.isContinueCredit = 1;
			extra.setDeal_name(order_info.getDeal_name());
			extra.setOrder_id(order_info.getId());
			// The checked button's id is the option id parsed in showCollotions, so that id is
			// sent as the payment value.
			extra.setPayment(collotionGroup.getCheckedRadioButtonId());
			extra.setPaypassword(payPassword);
			extra.setIps_bill_no_pay(1);
			Intent intent = new Intent(getActivity(), PayOrderActivity.class);
			intent.putExtra("extra_act_payorder_model", extra);
			startActivity(intent);
			// The host finishes with result 1 just after PayOrderActivity starts, so going back
			// from the order screen does not return here.
			getActivity().setResult(1);
			getActivity().finish();
		}
	}

	private boolean checkPassword() {
		boolean result = false;
		payPassword = passwordInput.getText().toString();
		if (TextUtils.isEmpty(payPassword)) {
			ToastUtils.show("亲！支付密码不能为空!");
		} else {
			result = true;
		}
		return result;
	}

	private void openSecurityInformation() {
		Intent intent = new Intent(getActivity(),
				SecurityInformationActivity.class);
		startActivity(intent);
	}

	public void setInvestorModel(InvestorListModel investorModel) {
		this.investorModel = investorModel;
	}

	/**
	 * The previous options are cleared first, so a repeated response replaces them instead of
	 * adding to them. An empty list leaves collotionGroup null, which blocks submit.
	 */
	void showCollotions(PayCartActModel actModel) {
		trusteeRadioLayout.removeAllViews();
		collotionGroup = null;
		if (actModel.getCollotion() != null
				&& actModel.getCollotion().size() > 0) {
			List<Collotion> collotionList = actModel.getCollotion();
			collotionGroup = new RadioGroup(getActivity());

			for (int i = 0; i < collotionList.size(); i++) {
				RadioButton rb = new RadioButton(getActivity());
				rb.setText(collotionList.get(i).getName());
				rb.setTextColor(getResources().getColor(R.color.text_black));
				// setTextSize without a unit uses scaled pixels.
				rb.setTextSize(14);
				// Each button's view id is the option's id parsed as an int, with 0 passed as the
				// default; for example, id "5" gives 5. getCheckedRadioButtonId later returns this
				// value.
				rb.setId(NumberParser.parseInt(collotionList.get(i).getId(), 0));
				collotionGroup.addView(rb);
				// The first option starts checked, so a submit without touching the group still
				// has a payment id.
				if (i == 0) {
					rb.setChecked(true);
				}
			}
			trusteeRadioLayout.addView(collotionGroup);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			submitPay();
			break;
		case R.id.tv_forget_password:
			openSecurityInformation();
			break;
		}
	}
}
