/*
 * Shows one support record passed in the launching intent and lets the user submit its reward
 * details. onCreate inflates the layout and injects views. Then init reads the record from the
 * extras, fills the price, address, share and time views, and wires the send-out button. submit
 * runs checkInput, which copies the four text fields into member strings. If the checks pass,
 * submitRepay posts those strings with the record id under the uc_account_setrepay action.
 * Logistics fields are checked and sent only when the record's is_delivery is 1.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.SupportListModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.EmailValidator;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 即将回报
 */
public class Uc_account_support_rightNowActivity extends BaseActivity {
	@ViewInject(R.id.title)
	private SDSimpleTitleView mTitleView;
	@ViewInject(R.id.ll_share_money)
	private LinearLayout mShareMoneyLayout;
	@ViewInject(R.id.tv_share)
	private TextView mShareTextView;
	@ViewInject(R.id.ll_support_address)
	private LinearLayout mAddressLayout;
	@ViewInject(R.id.tv_support_address)
	private TextView mAddressTextView;
	/** 发放支持回报 */
	@ViewInject(R.id.tv_support_sendout)
	private TextView mSendoutTextView;

	@ViewInject(R.id.tv_support_time)
	private TextView mTimeTextView;
	@ViewInject(R.id.tv_support_content)
	private TextView mContentTextView;
	@ViewInject(R.id.tv_support_paymoney)
	private TextView mPaymoneyTextView;
	@ViewInject(R.id.et_support_remarks)
	private EditText mRemarksEditText;
	@ViewInject(R.id.et_support_company)
	private EditText mCompanyEditText;
	@ViewInject(R.id.et_support_number)
	private EditText mNumberEditText;
	@ViewInject(R.id.et_support_company_address)
	private EditText mAddressEditText;
	@ViewInject(R.id.ll_logistic)
	private LinearLayout mLogisticLayout;

	/**
	 * Set once in loadModel; bindModel fills no views when it is null.
	 */
	private SupportListModel mModel;

	/**
	 * These four are filled from the edit texts by checkInput and read by submitRepay, so
	 * checkInput must run first.
	 */
	private String mRepay_memo;
	private String mLogistics_company;
	private String mLogistics_links;
	private String mLogistics_number;

	protected void submit() {
		if (checkInput()) {
			submitRepay();
		}
	}

		/**
		 * Order matters: loadModel must run before bindModel, because bindModel reads
		 * mModel to fill the views.
		 */
		private void init() {
			initTitle();
			loadModel();
			bindModel();
			setListeners();
		}

		private void bindModel() {
			if (mModel != null) {
				// An is_delivery of 1 means shipping applies: with formatted values d, f and t the
				// price reads d+运费f=t, and the logistics and address sections appear.
				if (mModel.getIs_delivery() == 1) {
					ViewUtils2
							.setText2(
									mPaymoneyTextView,
									mModel.getFormat_deal_price()
											+ "+运费"
											+ mModel.getFormat_delivery_fee()
											+ "="
											+ mModel.getFormat_total_price());
					mLogisticLayout.setVisibility(View.VISIBLE);

					mAddressLayout.setVisibility(View.VISIBLE);
					ViewUtils2
							.setText2(
									mAddressTextView,
									mModel.getProvince() + mModel.getCity()
											+ mModel.getAddress() + "  邮编："
											+ mModel.getZip() + "  收件人："
											+ mModel.getConsignee() + "  电话："
											+ mModel.getMobile());
				} else {
					// Any other is_delivery value shows only the total and hides the logistics and
					// address sections.
					ViewUtils2
							.setText2(mPaymoneyTextView,
									mModel.getFormat_total_price());
					mLogisticLayout.setVisibility(View.GONE);

					mAddressLayout.setVisibility(View.GONE);
				}

				// The share row is shown only when the raw share_money is non-empty, though it
				// displays the formatted value.
				if (!TextUtils.isEmpty(mModel.getShare_money())) {
					mShareMoneyLayout.setVisibility(View.VISIBLE);
					ViewUtils2.setText2(mShareTextView,
							mModel.getFormat_share_money());
				} else {
					mShareMoneyLayout.setVisibility(View.GONE);
				}

				ViewUtils2.setText2(mTimeTextView, mModel.getFormat_pay_time());
				ViewUtils2.setText2(mContentTextView, mModel.getUser_name());
			}
		}

		private void setListeners() {
			mSendoutTextView.setOnClickListener(new SendoutClickListener(this));
		}

		// 提交回报
		private void submitRepay() {
			RequestModel model = new RequestModel();
			model.putAct("uc_account_setrepay");
			model.putUser();

			// The logistics fields go out only for delivery records, matching what checkInput
			// validated.
			model.put("id", mModel.getId());
			model.put("repay_memo", mRepay_memo);
			if (mModel.getIs_delivery() == 1) {
				model.put("logistics_company", mLogistics_company);
				model.put("logistics_links", mLogistics_links);
				model.put("logistics_number", mLogistics_number);
			}

			// The reply is handled by RepayCallback, which is given this activity.
			RepayCallback handler = new RepayCallback(this);
			RequestManager.getInstance().post(model, handler);
		}

		/**
		 * Returns false at the first failing check after showing a toast. Non-delivery records
		 * pass with no checks, but all four fields are still captured.
		 */
		private boolean checkInput() {
			boolean result = false;
			mRepay_memo = mRemarksEditText.getText().toString();
			mLogistics_company = mCompanyEditText.getText().toString();
			// The company-address field supplies the value sent as logistics_links.
			mLogistics_links = mAddressEditText.getText().toString();
			mLogistics_number = mNumberEditText.getText().toString();

			if (mModel.getIs_delivery() == 1) {
				if (TextUtils.isEmpty(mLogistics_company)) {
					ToastUtils.show("请输入物流公司名称!");
					return result;
				}
				if (TextUtils.isEmpty(mLogistics_links)) {
					ToastUtils.show("请输入查询物流连接地址!");
					return result;
				}
				if (!EmailValidator.isValid(mLogistics_links)) {
					ToastUtils.show("请输入正确的地址(带:http://)!");
					return result;
				}

				if (TextUtils.isEmpty(mLogistics_number)) {
					ToastUtils.show("请输入物流编号!");
					return result;
				}
			}

			result = true;

			return result;
		}

		private void loadModel() {
			// Expects a Serializable under extra_model. getExtras returns null when the intent has
			// no extras, and the cast throws if the stored type differs.
			mModel = (SupportListModel) getIntent().getExtras().getSerializable(
					"extra_model");
		}

		// / << 初始化标题
		private void initTitle() {
			mTitleView.setTitle("发放回报");
			mTitleView.setLeftLinearLayout(new SupportTitleLeftClickListener(this));
			mTitleView.setLeftButton(getResources().getString(
					R.string.backtrack), R.drawable.ic_header_left, null);
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.item_uc_account_support_rightnow);
			// Must follow setContentView so the ViewInject fields bind to this layout, and precede
			// init, which uses them.
			ViewUtils.inject(this);

			init();
		}
	}
