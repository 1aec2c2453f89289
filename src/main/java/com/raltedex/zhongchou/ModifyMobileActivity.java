/*
 * Lets a logged-in user bind a mobile number, or replace the bound one, confirmed by an SMS code.
 * The settings model from the "extra_model" extra decides, through is_mobile, which title shows
 * and whether the old number row stays visible. sendMobileCode posts a mobile_code request handled
 * by ModifyMobileTickCallback. Submit checks both fields, then posts mobile_binding with the new
 * number and the code. Both requests are skipped while the user model taken from App at
 * construction is null.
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

public class ModifyMobileActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.sdtv_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.ll_old_mobile)
	private LinearLayout oldMobileLayout;
	@ViewInject(R.id.tv_old_mobile)
	private TextView oldMobileText;

	@ViewInject(R.id.et_mobile)
	private ClearEditText mobileEdit;
	@ViewInject(R.id.et_mobile_code)
	private ClearEditText mobileCodeEdit;

	@ViewInject(R.id.btn_send_mobile_code)
	SDSendValidateButton sendCodeButton;
	
	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	UcSettingsActModel settingsModel;
	
	/**
	 * Taken from App when the activity object is built, not re-read later, so it reflects the
	 * login state at that moment.
	 */
	private UcCenterActModel userModel = App.getInstance().getUcCenterModel();
	
	/**
	 * Written by checkMobileInput and validateInput. sendMobileCode uses it as the target number
	 * when no mobile is bound yet.
	 */
	private String mobile;
	private String mobileCode;
	
	private void init() {
		bindClickListeners();
		// 标题依赖传入的设置数据，需先读取
		loadSettings();
		initTitle();
		initSendCodeListener();
		showOldMobile();
	}

	private void bindClickListeners() {
		submitButton.setOnClickListener(this);
	}
	
	private void initSendCodeListener() {
		sendCodeButton.setmListener(new ModifyMobileSendListener(this));
	}
	
	private void loadSettings(){
		Bundle data = getIntent().getExtras();
		settingsModel = (UcSettingsActModel) data.getSerializable("extra_model");
	}

	private void showOldMobile() {
		if (userModel != null && settingsModel != null) {
			// When is_mobile is 1, the current number is shown. Unlike the email screen, the text
			// is left clickable. Otherwise the old-number row is hidden.
			if(settingsModel.getIs_mobile() == 1){
				ViewUtils2.setText2(oldMobileText, userModel.getMobile());
			}else{
				oldMobileLayout.setVisibility(View.GONE);
			}
		}
	}

	private void initTitle() {
		if(settingsModel != null){
			if (settingsModel.getIs_mobile() == 1) {
				titleView.setTitle("修改手机");
			} else {
				titleView.setTitle("绑定手机");
			}
		}
		titleView.setLeftLinearLayout(new ModifyMobileBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	/**
	 * Package-private so the send-code path in this package can use it. It also stores the typed
	 * number in mobile, which sendMobileCode reads.
	 */
	final boolean checkMobileInput() {
		boolean ret = false;
		mobile = mobileEdit.getText().toString();

		if(TextUtils.isEmpty(mobile))
		{
			ToastUtils.show("亲!请填写新手机号码!");
		}
		else{
			ret = true;
		}
		return ret;
	}
	
	final void sendMobileCode(){
		if(userModel != null){
			RequestModel m = new RequestModel();
			m.putActAndAct_2("uc_settings", "mobile_code");
			m.putUser();
			// A bound number receives the code at the current mobile from the user model. An
			// unbound account receives it at the newly typed number.
			if (settingsModel.getIs_mobile() == 1) {
				m.put("code_mobile",
						userModel.getMobile());
			} else {
				m.put("code_mobile", mobile);
			}
			ModifyMobileTickCallback callback = new ModifyMobileTickCallback(this);
			RequestManager.getInstance().post(m, callback);
		}
	}
	
	private void attemptBindMobile() {
		if (validateInput()) {
			bindMobile();
		} 
	}

	private boolean validateInput(){
		boolean ret = false;
		mobile = mobileEdit.getText().toString();
		mobileCode = mobileCodeEdit.getText().toString();

		// The number is checked before the code, so the first empty field gets the toast and no
		// request is posted.
		if(TextUtils.isEmpty(mobile)){
			ToastUtils.show("亲!请写新手机!");
		}
		else if(TextUtils.isEmpty(mobileCode)){
			ToastUtils.show("亲!请写验证码!");
		}else{
			ret = true;
		}
		return ret;
	}
	
	private void bindMobile() {
		if(userModel != null){
			RequestModel m = new RequestModel();
			m.putActAndAct_2("uc_settings", "mobile_binding");
			m.putUser();
			// The new number and the code go out under new_mobile and verify_coder, the same code
			// key that the email and pay-password screens use.
			m.put("new_mobile", mobile);
			m.put("verify_coder", mobileCode);
			ModifyMobileResultCallback callback = new ModifyMobileResultCallback(this);
			RequestManager.getInstance().post(m, callback);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			attemptBindMobile();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_modify_mobile);
		ViewUtils.inject(this);
		init();
	}
}
