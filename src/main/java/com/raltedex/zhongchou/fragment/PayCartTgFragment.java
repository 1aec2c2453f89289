/*
 * Runs a second payment screen that offers only a list of choices from the pay_cart response and a
 * password field. Every request and the pay-order model carry ips_bill_no_pay set to 1. Creating
 * the view posts pay_cart, and PayCartTgCallback hands the response to bindCollotion, which builds
 * a radio group with the first entry checked. Submitting checks the delivery token and the
 * password, then posts go_pay, and GopayTgCallback calls openPayOrder. setDealItem must be called
 * before submitting, since validation and go_pay read deal_item.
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
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.Collotion;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.GopayActModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class PayCartTgFragment extends BaseFragment implements View.OnClickListener
{
	@ViewInject(R.id.ll_trustee_radio)
	private LinearLayout ll_trustee_radio;

	@ViewInject(R.id.act_paycart_btn_submit)
	private Button btn_submit;

	@ViewInject(R.id.cet_password)
	private ClearEditText cet_password;
	@ViewInject(R.id.tv_forget_password)
	private TextView tv_forget_password;

	private Deal_item_listModel deal_item;
	private RadioGroup rgPayWay;
	String strPaypassword;
	private String memo;

	void bindCollotion(PayCartActModel model)
	{
		// The list is cleared even when the new response has no choices.
		ll_trustee_radio.removeAllViews();
		if (model.getCollotion() == null || model.getCollotion().size() <= 0)
		{
			return;
		}
		List<Collotion> collotion = model.getCollotion();
		rgPayWay = new RadioGroup(getActivity());
		for (int i = 0; i < collotion.size(); i++)
		{
			RadioButton radioButton = new RadioButton(getActivity());
			radioButton.setText(collotion.get(i).getName());

			radioButton.setTextColor(getResources().getColor(R.color.text_black));
			radioButton.setTextSize(14);
			// Each id is parsed to an int, or 0 if it is not a number, and go_pay sends it as
			// payment.
			radioButton.setId(NumberParser.parseInt(collotion.get(i).getId(), 0));

			rgPayWay.addView(radioButton);

			// Checking the first button after it is added to the group makes it the group's
			// selection, so go_pay always has a payment when choices exist.
			if (i == 0)
			{
				radioButton.setChecked(true);
			}

		}
		ll_trustee_radio.addView(rgPayWay);
	}

	public void setDealItem(Deal_item_listModel deal_item)
	{
		this.deal_item = deal_item;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_paycart_tg, container, false);
		// Views must be injected before init, because setListeners uses them.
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
		tv_forget_password.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
	}

	private void requestPayCart()
	{
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("pay_cart");
		model.put("ips_bill_no_pay", 1);
		PayCartTgCallback callBack = new PayCartTgCallback(this);
		RequestManager.getInstance().post(model, callBack);
	}

	/**
	 * No amounts or payment choice are checked here. Only the delivery token for delivery deals is
	 * tested, then a non-empty password, and each failure shows one toast.
	 */
	private boolean validateInput()
	{
		boolean isValidate = false;

		strPaypassword = cet_password.getText().toString();

		if (deal_item.getIs_delivery() != 0 && TextUtils.isEmpty(App.getInstance().getToken()))
		{
			ToastUtils.show("亲!请选择配送方式!");
		} else if (TextUtils.isEmpty(strPaypassword))
		{
			ToastUtils.show("亲!请输入支付密码!");
		} else
		{
			isValidate = true;
		}

		return isValidate;
	}

	/**
	 * Unlike the normal flow, this request sends no credit or pay_score. payment is the checked
	 * choice's id when a group exists.
	 */
	private void requestGoPay()
	{
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("go_pay");
		model.put("id", deal_item.getId());
		// The amount of a 无私奉献 tier is the one typed in DialogContribution.
		model.put("price", deal_item.getPrice());
		model.put("memo", memo);
		model.put("paypassword", strPaypassword);
		model.put("ips_bill_no_pay", 1);

		if (deal_item.getIs_delivery() != 0)
		{
			model.put("consignee_id", App.getInstance().getToken());
		}
		if (rgPayWay != null)
		{
			model.put("payment", rgPayWay.getCheckedRadioButtonId());
		}
		GopayTgCallback callBack = new GopayTgCallback(this);
		RequestManager.getInstance().post(model, callBack);
	}

	/**
	 * Called by GopayTgCallback on code 1. It builds the pay-order model without credit or points,
	 * then finishes the host activity after launching PayOrderActivity.
	 */
	final void openPayOrder(GopayActModel actModel, String strPaypassword)
	{
		PayOrderExtraModel model = new PayOrderExtraModel();
		model.setDeal_name(actModel.getOrder_info().getDeal_name());
		model.setOrder_id(actModel.getOrder_id());
		model.setPaypassword(strPaypassword);
		model.setIps_bill_no_pay(1);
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
		// No points rounding happens here; validation alone decides whether go_pay is sent.
		if (validateInput())
		{
			requestGoPay();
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
}
