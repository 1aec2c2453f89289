/*
 * Shows one investment passed in the launching intent and lets the user send it a return with a
 * remark. The InvestmentModel is read from the extra_model extra and its fields are copied into
 * the labels. The send button runs submit, which validates the remark before posting
 * uc_account_setrepay with the investment id. ReturnRequestCallback handles the reply.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.InvestmentModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class Uc_account_investment_rightNowActivity extends BaseActivity {

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.tv_investment_user_name)
	private TextView userNameText;

	@ViewInject(R.id.tv_investment_format_deal_price)
	private TextView dealPriceText;

	@ViewInject(R.id.tv_investment_order_status_info)
	private TextView statusText;

	@ViewInject(R.id.tv_investment_format_pay_time)
	private TextView payTimeText;

	@ViewInject(R.id.tv_investment_transfer_share)
	private TextView transferShareText;

	@ViewInject(R.id.tv_investment_stock_value)
	private TextView stockValueText;

	@ViewInject(R.id.tv_investment_user_stock)
	private TextView userStockText;

	@ViewInject(R.id.et_investment_remarks)
	private EditText remarksEdit;

	@ViewInject(R.id.tv_investment_sendout)
	private TextView sendButton;

	/**
	 * Filled by validateRemarks and read by sendReturn, so validation must run first.
	 */
	private String remarks;

	private InvestmentModel investment;

	private void init() {
		// The investment must be read before fillInvestment copies it into the labels.
		initTitle();
		readInvestment();
		fillInvestment();
		bindClickListeners();
	}

	private void bindClickListeners() {
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				submit();
			}
		});
	}

	/**
	 * Posts the investment id together with the remark as repay_memo; it relies on investment
	 * having been read from the intent.
	 */
	private void sendReturn() {

		RequestModel request = new RequestModel();

		request.putAct("uc_account_setrepay");

		request.putUser();

		request.put("id", investment.getId());
		request.put("repay_memo", remarks);

		ReturnRequestCallback callback = new ReturnRequestCallback(this);

		RequestManager.getInstance().post(request, callback);

	}

	/**
	 * Reads the remark and rejects an empty one with a prompt; it returns true only for non-empty
	 * text.
	 */
	private boolean validateRemarks() {

		remarks = remarksEdit.getText().toString();

		boolean result = false;
		if (TextUtils.isEmpty(remarks)) {
			ToastUtils.show("请输入备注信息！");
		} else {
			result = true;
		}

		return result;
	}

	/**
	 * Leaves every label unchanged when no model was passed. The transfer share and user stock
	 * values get a percent sign appended, so a transfer share of 10 shows as 10%.
	 */
	private void fillInvestment() {

		if (investment != null) {
			ViewUtils2.setText2(userNameText, investment.getUser_name());
			ViewUtils2.setText2(dealPriceText, investment.getFormat_deal_price());
			ViewUtils2.setText2(statusText, investment.getOrder_status_info());
			ViewUtils2.setText2(payTimeText, investment.getFormat_pay_time());
			ViewUtils2.setText2(transferShareText, investment
					.getTransfer_share() + "%");
			ViewUtils2.setText2(stockValueText, investment.getStock_value());
			
			ViewUtils2.setText2(userStockText, investment.getUser_stock() + "%");

		}
	}

	private void readInvestment() {

		// Expects the model as a Serializable under extra_model; if it is absent, investment stays
		// null.
		investment = (InvestmentModel) getIntent().getExtras().getSerializable(
				"extra_model");
	}

	private void initTitle() {
		// 后退
		titleView.setTitle("发放回报");
		titleView
				.setLeftLinearLayout(new LinearLayout.OnClickListener() {

					@Override
					public void onClick(View v) {
						Uc_account_investment_rightNowActivity.this.finish();
					}
				});
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
	}

	protected void submit() {
		if (validateRemarks()) {
			sendReturn();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_uc_account_investment_return);
		ViewUtils.inject(this);
		init();

	}
}
