/*
 * Lets the user pick a payment method for a recharge notice and submit it. The notice id comes
 * from the intent, and loadPayInfo posts "record_pay" with it to a RecordPayListCallback.
 * showPayWays turns a list of payment methods into a radio group. Submitting checks that a group
 * exists and a button is checked, then goPay posts "record_go_pay" with the notice id and the
 * checked button id. A result with request and result codes both 1 requests the methods again.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RecordPayActPayment_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 支付界面
*/
public class RecordPayActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.act_record_pay_title)
	private SDSimpleTitleView titleView = null;

	@ViewInject(R.id.act_record_pay_ll_payway)
	private LinearLayout payWayLayout = null;

	@ViewInject(R.id.act_record_pay_btn_submit)
	private Button submitButton = null;

	/**
	 * Null until showPayWays receives a non-empty list; validate relies on this to report that no
	 * methods are configured.
	 */
	private RadioGroup payGroup;
	private String noticeId;

	/**
	 * Replaces whatever options were shown before. Each button's view id is set to the parsed
	 * payment id, so getCheckedRadioButtonId later yields that id directly; a method with id "3"
	 * gives a button with id 3. An empty list leaves the layout empty and does not touch payGroup.
	 */
	void showPayWays(List<RecordPayActPayment_listModel> payWays) {
		payWayLayout.removeAllViews();
		if (payWays.size() > 0) {
			payGroup = new RadioGroup(this);
			for (int i = 0; i < payWays.size(); i++) {
				RadioButton button = new RadioButton(this);
				button.setText(payWays.get(i).getName());
				button.setTextColor(Color.parseColor("#000000"));
				button.setId(NumberParser.parseInt(payWays.get(i).getId(), 0));
				payGroup.addView(button);
			}
			payWayLayout.addView(payGroup);
		}
	}

	private void init() {
		readNoticeIdAndLoad();
		initTitle();
		bindListeners();
	}

	/** 读取支付id并请求支付方式 */
	private void readNoticeIdAndLoad() {
		// Without the extra, no request is made and noticeId stays null.
		if (getIntent().hasExtra("extra_notice_id")) {
			noticeId = getIntent().getStringExtra("extra_notice_id");
			loadPayInfo();
		} else {
			ToastUtils.show("支付id错误!");
		}
	}

	/** 初始化标题栏 */
	private void initTitle() {
		titleView.setTitle("充值");
		titleView.setLeftLinearLayout(new RecordPayLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void bindListeners() {
		submitButton.setOnClickListener(this);
	}

	private void submit() {
		if (validate()) {
			goPay();
		}
	}

	/**
	 * Checks that a group of options exists and that one of them is checked.
	 */
	private boolean validate() {
		if (payGroup == null) {
			ToastUtils.show("亲!怎么后台没配置支付方式呢!");
			return false;
		}
		if (payGroup.getCheckedRadioButtonId() == -1) {
			ToastUtils.show("请选择支付方式!");
			return false;
		}
		return true;
	}

	private void loadPayInfo() {
		RequestModel model = new RequestModel();
		model.putAct("record_pay");
		model.put("notice_id", noticeId);
		RecordPayListCallback callBack = new RecordPayListCallback(this);
		RequestManager.getInstance().post(model, callBack);
	}

	private void goPay() {
		RequestModel model = new RequestModel();
		model.putAct("record_go_pay");
		model.put("notice_id", noticeId);
		// getCheckedRadioButtonId returns -1 when no button is checked, which validate blocks
		// before this is reached.
		model.put("payment", payGroup.getCheckedRadioButtonId());
		RecordGoPayCallback callBack = new RecordGoPayCallback(this);
		RequestManager.getInstance().post(model, callBack);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloading rebuilds the radio group, which drops any choice made before.
		if (requestCode == 1 && resultCode == 1) {
			loadPayInfo();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_record_pay_btn_submit:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_record_pay);
		ViewUtils.inject(this);
		init();
	}
}
