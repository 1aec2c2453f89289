/*
 * Lets a logged-in user bind a new email address, or change the bound one, confirmed by an emailed
 * code. The settings model passed in the "extra_model" extra decides, through is_email, whether
 * the title reads modify or bind and whether the old address is shown. sendEmailCode posts an
 * email_code request handled by ModifyEmailTickCallback. Submit runs validateInput and then posts
 * email_binding with the new address and the code. Both requests are skipped while the user model
 * read from App is null.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSendValidateButton;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.model.act.UcSettingsActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ModifyEmailActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.sdtv_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.ll_old_email)
	private LinearLayout oldEmailLayout;
	@ViewInject(R.id.tv_old_email)
	private TextView oldEmailText;

	@ViewInject(R.id.et_email)
	private ClearEditText emailEdit;
	@ViewInject(R.id.et_email_code)
	private ClearEditText emailCodeEdit;

	@ViewInject(R.id.btn_send_email_code)
	SDSendValidateButton sendCodeButton;
	
	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	UcSettingsActModel settingsModel;
	
	/**
	 * Read once, when the activity object is built. A login that completes later is not seen by
	 * this screen.
	 */
	private UcCenterActModel userModel = App.getInstance().getUcCenterModel();
	
	/**
	 * Filled from the edit text by checkEmailInput or validateInput. In the binding case,
	 * sendEmailCode sends whatever value was read last.
	 */
	private String email;
	private String emailCode;
	
	private void init() {
		bindClickListeners();
		// loadSettings must run before initTitle and showOldEmail, because both read
		// settingsModel.
		loadSettings();
		initTitle();
		showOldEmail();
		initSendCodeListener();
	}

	private void bindClickListeners() {
		submitButton.setOnClickListener(this);
	}
	
	private void initSendCodeListener() {

		sendCodeButton.setmListener(new ModifyEmailSendListener(this));
	}
	
	/**
	 * Package-private, so other classes in this package can call it before requesting a code.
	 * Besides returning the result, it stores the typed text in email, which sendEmailCode reads.
	 */
	final boolean checkEmailInput() {
		boolean ret = false;
		email = emailEdit.getText().toString();

		if(TextUtils.isEmpty(email))
		{
			ToastUtils.show("亲!请填写新邮箱!");
		}
		else{
			ret = true;
		}
		return ret;
	}
	
	private void loadSettings(){
		Bundle data = getIntent().getExtras();
		settingsModel = (UcSettingsActModel) data.getSerializable("extra_model");
	}

	private void showOldEmail() {
		if (userModel != null && settingsModel != null) {
			// When is_email is 1, the current address is shown and made non-clickable. Otherwise
			// the old-email row is hidden. With no user or settings data, the row stays as the
			// layout defines it.
			if(settingsModel.getIs_email() == 1){
				ViewUtils2.setText2(oldEmailText, userModel.getEmail());
				oldEmailText.setClickable(false);
			}else{
				oldEmailLayout.setVisibility(View.GONE);
			}
		}
	}

	private void initTitle() {
		if(settingsModel != null){
			if (settingsModel.getIs_email() == 1) {
				titleView.setTitle("修改邮箱");
			} else {
				titleView.setTitle("绑定邮箱");
			}
		}
		
		titleView.setLeftLinearLayout(new ModifyEmailBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	final void sendEmailCode(){
		if(userModel != null){
			RequestModel m = new RequestModel();
			m.putUser();
			m.putActAndAct_2("uc_settings", "email_code");
			// With an address already bound, the code goes to the current address from the user
			// model. Otherwise it goes to the new address held in email.
			if (settingsModel.getIs_email() == 1) {
				m.put("code_email",
						userModel.getEmail());
			} else {
				m.put("code_email", email);
			}
			ModifyEmailTickCallback callback = new ModifyEmailTickCallback(this);
			RequestManager.getInstance().post(m, callback);
		}
	}
	
	private void attemptBindEmail() {
		if (validateInput()) {
			bindEmail();
		} 
	}

	private boolean validateInput(){
		boolean ret = false;
		email = emailEdit.getText().toString();
		emailCode = emailCodeEdit.getText().toString();

		// The address is checked before the code, so each attempt shows at most one toast and
		// posts nothing.
		if(TextUtils.isEmpty(email)){
			ToastUtils.show("亲!请写新邮箱!");
		}
		else if(TextUtils.isEmpty(emailCode)){
			ToastUtils.show("亲!请写验证码!");
		}else{
			ret = true;
		}
		return ret;
	}
	
	private void bindEmail() {
		if(userModel != null){
			RequestModel m = new RequestModel();
			m.putUser();
			m.putActAndAct_2("uc_settings", "email_binding");
			m.put("new_email", email);
			m.put("verify_coder", emailCode);
			ModifyEmailResultCallback callback = new ModifyEmailResultCallback(this);
			RequestManager.getInstance().post(m, callback);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			attemptBindEmail();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_modify_email);
		ViewUtils.inject(this);
		init();
	}
}
