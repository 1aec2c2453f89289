/*
 * Shows the payment details for one deal item and the chosen shipping address before checkout.
 * onCreate injects the views and runs init, which wires the click listeners and title, reads the
 * deal item and the ips_bill_no_pay flag from the intent, then posts a pay_cart request handled by
 * PayCartCallback. showPayCart fills the price fields, picks one of two payment fragments by the
 * flag and then shows a consignee through loadConsigneeList. Tapping the address area opens
 * SelectConsigneeActivity, and a result of 1 from it posts pay_cart again with true as the
 * callback flag.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.fragment.PayCartNormalFragment;
import com.raltedex.zhongchou.fragment.PayCartTgFragment;
import com.raltedex.zhongchou.model.ConsigneeModel;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class PayCartActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.act_pay_cart_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.act_paycart_ll_address)
	private LinearLayout addressLayout;
	@ViewInject(R.id.act_paycart_iv_address)
	private ImageView addressIcon;
	@ViewInject(R.id.act_paycart_ll_consignee_info)
	private LinearLayout consigneeInfoLayout;
	@ViewInject(R.id.act_paycart_tv_consignee)
	private TextView consigneeView;
	@ViewInject(R.id.act_paycart_tv_mobile)
	private TextView mobileView;
	@ViewInject(R.id.act_paycart_tv_address)
	private TextView addressView;
	@ViewInject(R.id.act_paycart_tv_province)
	private TextView provinceView;
	@ViewInject(R.id.act_paycart_tv_city)
	private TextView cityView;
	@ViewInject(R.id.act_paycart_tv_zip)
	private TextView zipView;

	@ViewInject(R.id.act_paycart_tv_information)
	private TextView informationView;
	@ViewInject(R.id.act_paycart_tv_account1)
	private TextView account1View;
	@ViewInject(R.id.act_paycart_tv_account2)
	private TextView account2View;
	@ViewInject(R.id.act_paycart_tv_account3)
	private TextView account3View;

	/**
	 * Set once from the intent extras in readIntentExtras; when it is null showPayCart skips the
	 * item fields and the fragment and only updates the consignee.
	 */
	private Deal_item_listModel dealItem;
	/**
	 * Read from the mips_bill_no_pay extra and sent as ips_bill_no_pay on every pay_cart request;
	 * in showPayCart a value of 1 picks PayCartTgFragment and any other value picks
	 * PayCartNormalFragment.
	 */
	private int billNoPay;

	/**
	 * 显示购物车数据
	 */
	void showPayCart(PayCartActModel actModel) {
		if (dealItem != null) {
			// 商品信息
			informationView.setText(dealItem.getDescription());

			// 金额
			account1View.setText(dealItem.getPrice_format() + "元");
			account2View.setText(dealItem.getDelivery_fee_format() + "元");
			account3View.setText(dealItem.getTotal_price()+ "元");

			// Only an is_delivery of 0 hides the address block; any other value, such as 2, shows
			// it.
			if (dealItem.getIs_delivery() == 0) {
				addressLayout.setVisibility(View.GONE);
			} else {
				addressLayout.setVisibility(View.VISIBLE);
			}
			// 第三方支付界面
			if (billNoPay == 1) {
				PayCartTgFragment fragment = new PayCartTgFragment();
				fragment.setDealItem(dealItem);
				// Both branches put their fragment into the same ll_content container, so a
				// repeated call replaces the fragment shown before.
				replaceFragment(fragment, R.id.ll_content);
			} else {
				PayCartNormalFragment fragment = new PayCartNormalFragment();
				fragment.setDealItem(dealItem);
				replaceFragment(fragment, R.id.ll_content);
			}
		}
		// 收货人列表
		loadConsigneeList(actModel);
	}

	/**
	 * Shows the first consignee whose id equals the string from App.getInstance().getToken(). For
	 * a list of three where only the second matches, the loop shows it and breaks at i = 1; with
	 * no match it reaches i = 2, the last index, and shows an empty model in the no-address style.
	 * A null or empty list gives the same empty view.
	 */
	void loadConsigneeList(PayCartActModel actModel) {
		List<ConsigneeModel> listConsignee = actModel.getConsignee_list();
		if (listConsignee != null && listConsignee.size() != 0) {
			for (int i = 0; i < listConsignee.size(); i++) {
				ConsigneeModel consigneeModel = listConsignee.get(i);
				String consignee_id = consigneeModel.getId();
				String selectedConsigneeId = App.getInstance().getToken();
				if (TextUtils.equals(selectedConsigneeId, consignee_id)) {
					// 显示有地址的界面
					showConsignee(consigneeModel, true);
					break;
				}else if(i==listConsignee.size() - 1){
					showConsignee(new ConsigneeModel(), false);
				}
			}
		} else {
			// 显示无地址的界面
			showConsignee(new ConsigneeModel(), false);
		}

	}

	/**
	 * The no-address case passes an empty ConsigneeModel, so all six fields are still set from its
	 * getters before the icon and info layout are swapped.
	 */
	private void showConsignee(ConsigneeModel consigneeModel, boolean hasConsignee) {
		// 收货人信息
		ViewUtils2.setText2(consigneeView, consigneeModel.getConsignee());
		ViewUtils2.setText2(mobileView, consigneeModel.getMobile());
		ViewUtils2.setText2(addressView, consigneeModel.getAddress());
		ViewUtils2.setText2(provinceView, consigneeModel.getProvince());
		ViewUtils2.setText2(cityView, consigneeModel.getCity());
		ViewUtils2.setText2(zipView, consigneeModel.getZip());
		// 显示方式
		if (hasConsignee) {
			addressIcon.setVisibility(View.GONE);
			consigneeInfoLayout.setVisibility(View.VISIBLE);
		} else {
			addressIcon.setVisibility(View.VISIBLE);
			consigneeInfoLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * The on flag is only handed to PayCartCallback; init passes false and a successful consignee
	 * selection passes true.
	 */
	private void requestPayCart(boolean on) {
		RequestModel requestModel = new RequestModel();
		requestModel.putUser();
		requestModel.putAct("pay_cart");
		requestModel.put("ips_bill_no_pay", billNoPay);
		PayCartCallback cb = new PayCartCallback(this, on);
		RequestManager.getInstance().post(requestModel, cb);
	}

	/**
	 * readIntentExtras must run before requestPayCart, because the post sends billNoPay.
	 */
	private void init() {
		bindClickListeners();
		initTitle();
		readIntentExtras(); // 获取intent传入的对象
		requestPayCart(false);
	}

	private void bindClickListeners() {
		// The info layout and the icon share one handler, since onClick sends both ids to
		// openConsigneeSelect.
		consigneeInfoLayout.setOnClickListener(this);
		addressIcon.setOnClickListener(this);

	}

	private void initTitle() {
		titleView.setTitle("支付详情");
		titleView.setLeftLinearLayout(new PayCartBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void readIntentExtras() {
		dealItem = (Deal_item_listModel) getIntent().getExtras().getSerializable("act_paycart_extra_model");
		billNoPay = getIntent().getExtras().getInt("mips_bill_no_pay");
	}

	/**
	 * 选择收货地址列表
	 * */
	private void openConsigneeSelect() {
		Intent intent = new Intent(this, SelectConsigneeActivity.class);
		// Request code 1 is the one onActivityResult matches to post pay_cart again.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1 && resultCode == 1) {

			requestPayCart(true);
		}
		// A result of 1 for request code 2 closes this screen.
		if (requestCode == 2 && resultCode == 1) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_paycart_iv_address:
		case R.id.act_paycart_ll_consignee_info:
			openConsigneeSelect();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_pay_cart);
		ViewUtils.inject(this);
		// init uses the injected views, so inject must come first.
		init();
	}
}
