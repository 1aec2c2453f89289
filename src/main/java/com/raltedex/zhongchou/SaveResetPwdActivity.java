/*
 * Resets a password using a mobile number and an SMS code. The send-code path validates only the
 * mobile number, then posts send_reset_pwd_code. The submit path validates all four inputs, then
 * posts save_reset_pwd with mobile, code, password and confirmation. Each validator copies the
 * inputs into fields just before the request method reads them, so a request must follow its
 * validator. Results are handled by callback objects that hold this activity.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSendValidateButton;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 重新设置密码页
 */
public class SaveResetPwdActivity extends BaseActivity implements
        View.OnClickListener {
	@ViewInject(R.id.act_save_reset_pwd_SDtitle)
	private SDSimpleTitleView titleView = null;
	@ViewInject(R.id.act_save_reset_pwd_et_mobile)
	private ClearEditText mobileInput = null;
	@ViewInject(R.id.act_save_reset_pwd_et_mobile_code)
	private ClearEditText mobileCodeInput = null;
	@ViewInject(R.id.act_save_reset_pwd_et_user_pwd)
	private ClearEditText pwdInput = null;
	@ViewInject(R.id.act_save_reset_pwd_btn_send_mobile_code)
	SDSendValidateButton sendCodeButton = null;
	@ViewInject(R.id.act_save_reset_pwd_et_user_pwd_confirm)
	private ClearEditText pwdConfirmInput = null;
	@ViewInject(R.id.act_save_reset_pwd_btn_submit)
	private Button submitButton = null;
	
	/**
	 * Written by both validateMobile and validateAll. The request methods send whatever value
	 * these fields last received.
	 */
	private String mobile = null;
	private String pwd= null;
	private String pwdConfirm= null;
	private String mobileCode = null;
	
	private void init() {
		bindClickListeners();
		initTitleBar();
		bindSendButton();
				
	}

	private void bindClickListeners() {
		// Only the submit button goes through onClick here. The send-code button gets its own
		// listener in bindSendButton.
		this.submitButton.setOnClickListener(this);    
	}
	
	private void initTitleBar() {
		this.titleView.setTitle(R.string.act_sace_reset_pwd_title);
		this.titleView
				.setLeftLinearLayout(new SaveResetPwdLeftClickListener(this));	
		this.titleView.setLeftButton(getResources().getString(R.string.backtrack),	R.drawable.ic_header_left, null);
	}
	
	private void bindSendButton() {
		// The listener receives this activity. sendResetCode is the protected entry point that
		// runs the mobile check before requesting a code.
		this.sendCodeButton.setmListener(new SaveResetPwdSendCodeListener(this));
	}
	
	/**
	 * Checks emptiness and then length only; the characters are not checked. For example, a
	 * 10-character entry shows the length error toast and refocuses the mobile field with the
	 * keyboard open.
	 */
	private boolean validateMobile() {
		boolean result = false;
		mobile = mobileInput.getText().toString();
		
		if(TextUtils.isEmpty(mobile)) {
			ToastUtils.show(getResources().getString(R.string.mobile_null));
			DisplayUtils.showSoftInput2(this, mobileInput, true);
		}else if (mobile.length() != 11) {
			ToastUtils.show(getResources().getString(R.string.mobile_lenth_error));
			DisplayUtils.showSoftInput2(this, mobileInput, true);
		}else{
			result = true;
		}
		return result;
	}
	
	private void submitReset() {
		if (validateAll()) {
			RequestModel model = new RequestModel();
			model.putAct("save_reset_pwd");
			model.put("mobile", mobile);
			model.put("mobile_code", mobileCode);
			model.put("user_pwd", pwd);
			model.put("user_pwd_confirm", pwdConfirm);
			SaveResetPwdFinishCallback callback = new SaveResetPwdFinishCallback(this);
			RequestManager.getInstance().post(model, callback);
		}
	}
	
	/**
	 * Sends the mobile stored by the most recent validation, so it relies on validateMobile having
	 * just run.
	 */
	private void requestResetCode() {
		RequestModel model = new RequestModel();
		model.putAct("send_reset_pwd_code");
		model.put("mobile", mobile);
		SaveResetPwdTickCallback callback = new SaveResetPwdTickCallback(this);
		RequestManager.getInstance().post(model, callback);
	}
	
	/**
	 * Checks the inputs in field order, and only the first failure is marked. Empty fields pass a
	 * null message to showInputError, while length and mismatch failures pass text. For example,
	 * password "abc123" with confirmation "abc124" marks the confirmation field but opens the
	 * keyboard on the password field.
	 */
	private boolean validateAll() {
		boolean judge = false;
		mobile = mobileInput.getText().toString();
		mobileCode = mobileCodeInput.getText().toString();
		pwd = pwdInput.getText().toString();
		pwdConfirm = pwdConfirmInput.getText().toString();
		
		if(TextUtils.isEmpty(mobile)) {
			DensityUtils.showInputError(this, mobileInput, null);
			DisplayUtils.showSoftInput2(this, mobileInput, true);
		}else if (mobile.length() != 11) {
			DensityUtils.showInputError(this, mobileInput, getResources().getString(R.string.mobile_lenth_error));
			DisplayUtils.showSoftInput2(this, mobileInput, true);
		}else if(TextUtils.isEmpty(mobileCode)) {
			DensityUtils.showInputError(this, mobileCodeInput, null);
			DisplayUtils.showSoftInput2(this, mobileCodeInput, true);
		}else if(TextUtils.isEmpty(pwd)) {
			DensityUtils.showInputError(this, pwdInput, null);
			DisplayUtils.showSoftInput2(this, pwdInput, true);
		}else if(TextUtils.isEmpty(pwdConfirm)) {
			DensityUtils.showInputError(this, pwdConfirmInput, null);
			DisplayUtils.showSoftInput2(this, pwdConfirmInput, true);
		}else if(!pwd.equals(pwdConfirm)) {
			DensityUtils.showInputError(this, pwdConfirmInput, "两次输入密码不一致");
			DisplayUtils.showSoftInput2(this, pwdInput, true);
		}else {
			judge = true;
		}
		return judge;
	}
	
	
	protected void sendResetCode() {
		
		if (validateMobile()) {
			requestResetCode();
		} 
	}
	
	
	
	@Override
	public void onClick(View v) {
		// Only the submit button id is handled. Any other view falls to the default branch and
		// does nothing.
		switch (v.getId()) {
		case R.id.act_save_reset_pwd_btn_submit:
			submitReset();
			break;

		default:
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_save_reset_pwd);
		// Injection follows setContentView so the annotated ids resolve in the inflated layout
		// before init uses them.
		ViewUtils.inject(this);
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
