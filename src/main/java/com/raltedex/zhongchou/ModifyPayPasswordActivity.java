/*
 * Sets or changes the payment password, confirmed by a code sent to the user's mobile. The
 * settings model from the "extra_model" extra is used only to choose the title, based on
 * is_paypassword. The number shown comes from the user model read from App when the activity is
 * built. sendPayCode posts a mobile_code request with just the user fields and the action names.
 * Submit checks three fields, then posts paypassword_binding with the code, the password and its
 * confirmation.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class ModifyPayPasswordActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.sdtv_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.et_paypassword)
	private ClearEditText payPasswordEdit;
	@ViewInject(R.id.et_paypassword_confirm)
	private ClearEditText confirmPayPasswordEdit;
	@ViewInject(R.id.et_mobile_code)
	private ClearEditText mobileCodeEdit;

	@ViewInject(R.id.tv_mobile)
	private TextView mobileText;

	@ViewInject(R.id.btn_send_email_code)
	SDSendValidateButton sendCodeButton;

	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	/**
	 * Read from the intent in loadSettings; on this screen it only decides the title.
	 */
	private UcSettingsActModel settingsModel;

	private UcCenterActModel userModel = App.getInstance().getUcCenterModel();

	private String payPassword;
	private String confirmPayPassword;
	private String mobileCode;

	private void init() {
		bindClickListeners();
		loadSettings();
		initTitle();
		showMobile();
		initSendCodeListener();
	}

	private void bindClickListeners() {
		submitButton.setOnClickListener(this);
		
	}

	private void loadSettings() {
		Bundle data = getIntent().getExtras();
		settingsModel = (UcSettingsActModel) data.getSerializable("extra_model");
	}

	private void initSendCodeListener() {
		sendCodeButton.setmListener(new ModifyPayPasswordSendListener(this));
	}

	/**
	 * Shown whenever a user model exists, whatever the settings say. With no user model, the text
	 * stays as the layout defines it.
	 */
	private void showMobile() {
		if (userModel != null) {
			ViewUtils2.setText2(mobileText, userModel.getMobile());
		}
	}

	private void initTitle() {
		if (settingsModel != null) {
			if (settingsModel.getIs_paypassword() == 1) {
				titleView.setTitle("修改支付密码");
			} else {
				titleView.setTitle("设置支付密码");
			}
		}
		titleView.setLeftLinearLayout(new ModifyPayPasswordBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	/**
	 * Package-private so other classes in this package can call it. It needs no typed input: the
	 * request carries only the user fields and the uc_settings / mobile_code actions.
	 */
	final void sendPayCode() {
		if (userModel != null) {
			RequestModel m = new RequestModel();
			m.putUser();
			m.putActAndAct_2("uc_settings", "mobile_code");
			ModifyPayPasswordTickCallback callback = new ModifyPayPasswordTickCallback(this);
			RequestManager.getInstance().post(m, callback);
		}
	}

	private void attemptSubmit() {
		if (validateInput()) {
			submitPayPassword();
		}
	}

	private boolean validateInput() {
		boolean ret = false;
		payPassword = payPasswordEdit.getText().toString();
		confirmPayPassword = confirmPayPasswordEdit.getText().toString();
		mobileCode = mobileCodeEdit.getText().toString();

		// Fields are checked in order: password, confirmation, code. The first empty one gets a
		// toast, and nothing is posted until all three are filled.
		if (TextUtils.isEmpty(payPassword)) {
			ToastUtils.show("亲!请写支付密码!");
		} else if (TextUtils.isEmpty(confirmPayPassword)) {
			ToastUtils.show("亲!请确认支付密码!");
		} else if(TextUtils.isEmpty(mobileCode)){
			ToastUtils.show("亲!请写验证码!");
		}else {
			ret = true;
		}
		return ret;
	}

	private void submitPayPassword() {
		if (userModel != null) {
			RequestModel m = new RequestModel();
			m.putUser();
			m.putActAndAct_2("uc_settings", "paypassword_binding");
			m.put("verify_coder",mobileCode);
			m.put("paypassword", payPassword);
			// Both values are sent as typed. The confirmation goes out under the key
			// confirm_pypassword, next to paypassword and verify_coder.
			m.put("confirm_pypassword", confirmPayPassword);
			ModifyPayPasswordResultCallback callback = new ModifyPayPasswordResultCallback(this);
			RequestManager.getInstance().post(m, callback);
		} 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			attemptSubmit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_modify_paypassword);
		ViewUtils.inject(this);
		init();
	}

}
