/*
 * Form for verifying a mobile number before moving on to ApplyEntrepreneurActivity. init sets the
 * title, the click handlers and the send-code listener. It then opens LoginActivity if the user is
 * not logged in, or otherwise prefills the mobile and underlines the clause link.
 * requestVerifyCode checks the mobile and posts invester_verify_code. submit checks the mobile,
 * the code and the agreement box, then posts verify_code with both values. The clause link posts a
 * help request. Each reply goes to a callback given this activity, and goToApplyEntrepreneur opens
 * the next screen and closes this one.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSendValidateButton;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 
 * 填写手机号码验证
 */
public class YourInformationActivity extends BaseActivity implements
		View.OnClickListener {
	@ViewInject(R.id.act_your_information_title)
	private SDSimpleTitleView titleView = null;
	@ViewInject(R.id.act_your_information_cet_mobile)
	private ClearEditText mobileEditText = null;
	@ViewInject(R.id.act_your_information_cet_code)
	private ClearEditText codeEditText = null;
	/**
	 * Package-visible, unlike the other views, so classes in this package can reach it.
	 */
	@ViewInject(R.id.act_your_information_btn_send_mobile_code)
	SDSendValidateButton sendCodeButton = null;
	@ViewInject(R.id.act_your_information_tv_back)
	private TextView backText = null;
	@ViewInject(R.id.act_your_information_tv_submit)
	private TextView submitText = null;
	@ViewInject(R.id.act_your_information_cb_checkbox)
	private CheckBox agreementCheckBox = null;
	@ViewInject(R.id.act_your_information_tv_clause)
	private TextView clauseText = null;

	/**
	 * Finishing after starting the next screen keeps this form off the back stack.
	 */
	void goToApplyEntrepreneur(UcCenterActModel model) {
		Intent intent = new Intent(this, ApplyEntrepreneurActivity.class);
		startActivity(intent);
		finish();
	}

	private void init() {
		initTitle();
		bindClickListeners();
		initSendCodeButton();

		// When not logged in, the login screen opens over this one and the prefill and underline
		// are skipped; this activity stays open.
		if (!App.getInstance().checkLogin()) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		} else {
			// Prefills only when a stored mobile exists; otherwise the field is left as it is.
			if (!TextUtils.isEmpty(App.getInstance().getUcCenterModel()
					.getMobile())) {
				mobileEditText.setText(App.getInstance().getUcCenterModel()
						.getMobile());
			}
			clauseText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		}
	}

	private void initTitle() {
		titleView.setTitle("填写信息");
		titleView
				.setLeftLinearLayout(new YourInformationLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
	}
	private void initSendCodeButton() {
		sendCodeButton
				.setmListener(new YourInformationSendValidateListener(this));
	}

	private void sendMobileCode() {
		// Login is checked again at send time, since it can change after init.
		if (!App.getInstance().checkLogin()) {
			Intent intent = new Intent(YourInformationActivity.this,
					LoginActivity.class);
			startActivity(intent);
		} else {
			RequestModel requestModel = new RequestModel();
			requestModel.putAct("invester_verify_code");
			requestModel.putUser();
			// The mobile is trimmed here and in checkMobile, so both see the same value.
			requestModel.put("mobile", mobileEditText.getText().toString()
					.trim());

			YourInformationTickCallback handler = new YourInformationTickCallback(
					this);
			RequestManager.getInstance().post(requestModel, handler);
		}
	}

	/**
	 * Empty input shows the error with no message, and any length other than 11, such as 10
	 * digits, shows the length error. Both cases call showSoftInput2 on the field and return
	 * false.
	 */
	private boolean checkMobile() {
		String mobileString = mobileEditText.getText().toString().trim();
		if (TextUtils.isEmpty(mobileString)) {
			DensityUtils.showError(this, mobileEditText, null);
			DisplayUtils.showSoftInput2(this, mobileEditText, true);
			return false;
		} else {
			if (mobileString.length() != 11) {
				DensityUtils.showError(this, mobileEditText,
						getResources()
								.getString(R.string.mobile_lenth_error));
				DisplayUtils.showSoftInput2(this, mobileEditText, true);
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks run in order: mobile non-empty, mobile length 11, code non-empty, agreement ticked.
	 * Only the first failure is reported before returning false; passing all four returns true.
	 */
	private boolean checkSubmitInput() {
		mobileEditText.getText().toString().trim();
		if (TextUtils.isEmpty(mobileEditText.getText().toString().trim())) {
			DensityUtils.showError(this, mobileEditText, null);
			DisplayUtils.showSoftInput2(this, mobileEditText, true);
		} else if (mobileEditText.getText().toString().trim().length() != 11) {
			DensityUtils.showError(this, mobileEditText, getResources()
					.getString(R.string.mobile_lenth_error));
			DisplayUtils.showSoftInput2(this, mobileEditText, true);
		} else if (TextUtils.isEmpty(codeEditText.getText().toString()
				.trim())) {
			DensityUtils.showError(this, codeEditText, null);
			DisplayUtils.showSoftInput2(this, codeEditText, true);
		} else if (!agreementCheckBox.isChecked()) {
			// The agreement failure uses a toast rather than a field error.
			ToastUtils.show("请阅读并同意众筹服务条款");
		} else {
			return true;
		}
		return false;
	}

	private void submitVerifyCode() {
		if (!App.getInstance().checkLogin()) {
			Intent intent = new Intent(YourInformationActivity.this,
					LoginActivity.class);
			startActivity(intent);
		} else {
			RequestModel requestModel = new RequestModel();
			requestModel.putAct("verify_code");
			requestModel.putUser();
			requestModel.put("mobile", mobileEditText.getText().toString()
					.trim());
			// Both values are trimmed, matching checkSubmitInput.
			requestModel.put("mobile_code", codeEditText.getText().toString()
					.trim());

			YourInformationUserCenterCallback handler = new YourInformationUserCenterCallback(
					this);
			RequestManager.getInstance().post(requestModel, handler);
		}
	}

	private void bindClickListeners() {

		backText.setOnClickListener(this);
		submitText.setOnClickListener(this);

		clauseText.setOnClickListener(this);
	}

	/**
	 * The clause link simply forwards to the help request.
	 */
	private void requestClause() {
		requestHelp();
	}

	private void requestHelp() {
		RequestModel model = new RequestModel();
		// The help request omits putUser, which the other requests here call.
		model.putAct("help");

		YourInformationHelpCallback handler = new YourInformationHelpCallback(
				this);
		RequestManager.getInstance().post(model, handler);
	}

	// click events
	@Override
	public void onClick(View v) {
		// Ids other than these three are ignored; the send-code button uses its own listener
		// instead.
		switch (v.getId()) {
		case R.id.act_your_information_tv_back:
			finish();
			break;
		case R.id.act_your_information_tv_clause:
			requestClause();
			break;
		case R.id.act_your_information_tv_submit:
			submit();
			break;
		}
	}

	private void submit() {
		if (checkSubmitInput()) {
			submitVerifyCode();
		}
	}

	/**
	 * Posts the code request only after checkMobile passes.
	 */
	protected void requestVerifyCode() {
		if (checkMobile()) {
			sendMobileCode();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_your_information);
		ViewUtils.inject(this);
		init();
	}
}
