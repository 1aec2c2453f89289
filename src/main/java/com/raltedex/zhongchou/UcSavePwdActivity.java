/*
 * Lets the user change the login password. The submit button reaches submit through onClick, and a
 * "uc_save_pwd" request is posted only when validateInput accepts the three fields. The check uses
 * the user-center model held by App, and the old password is compared only locally. The request
 * carries the new password and its confirmation.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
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
 * 修改密码
 */
public class UcSavePwdActivity  extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.act_resetPassword_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.actPassword_edt_oldPassword)
	private ClearEditText oldPwdEdit;
	@ViewInject(R.id.actPassword_edt_newPassword1)
	private ClearEditText newPwdEdit;;
	@ViewInject(R.id.actPassword_edt_newPassword2)
	private ClearEditText confirmPwdEdit;;
	@ViewInject(R.id.actPassword_btn_submit)
	private Button submitButton;

	/**
	 * validateInput fills these three fields and requestSavePwd reads them, so requestSavePwd
	 * depends on a validation having run first.
	 */
	private String oldPwd;
	String newPwd;
	private String confirmPwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_save_pwd);
		ViewUtils.inject(this);
		init();
	}

	private void init() {
		bindClickListeners();
		initTitle();

	}

	private void bindClickListeners() {
		submitButton.setOnClickListener(this);
	}
	
	private void initTitle()
	{
		titleView.setTitle("修改登录密码");
		titleView.setLeftLinearLayout(new UcSavePwdLeftClickListener(UcSavePwdActivity.this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}
	
	private void requestSavePwd() {
		RequestModel model = new RequestModel();
		model.putAct("uc_save_pwd");
		model.putUser();
		model.put("user_pwd", newPwd);
		model.put("confirm_user_pwd", confirmPwd);
		UcSavePwdCallback callback = new UcSavePwdCallback(UcSavePwdActivity.this);
		RequestManager.getInstance().post(model, callback);
	}

	private void submit() {
		if (validateInput()) {
			requestSavePwd();
		}
	}

	private boolean validateInput() {
		// If App holds no user-center model, flag stays false and submitting does nothing, with no
		// message.
		boolean flag = false;
		UcCenterActModel model = App.getInstance().getUcCenterModel();
		if (model != null) {
			oldPwd = oldPwdEdit.getText().toString();
			newPwd = newPwdEdit.getText().toString();
			confirmPwd = confirmPwdEdit.getText().toString();
			// The checks run in this order and stop at the first failure. Empty fields come first,
			// each marking its own edit box and opening the keyboard on it.
			if (TextUtils.isEmpty(oldPwd)) {
				DensityUtils.showError(this, oldPwdEdit, null);
				DisplayUtils.showSoftInput2(this, oldPwdEdit, true);
			} else if (TextUtils.isEmpty(newPwd)) {
				DensityUtils.showError(this, newPwdEdit, null);
				DisplayUtils.showSoftInput2(this, newPwdEdit, true);
			} else if (TextUtils.isEmpty(confirmPwd)) {
				DensityUtils.showError(this, confirmPwdEdit, null);
				DisplayUtils.showSoftInput2(this, confirmPwdEdit, true);
			} else if (newPwd.equals(oldPwd)) {
				ToastUtils.show("旧密码和新密码输入不能一致");
			} else if (!newPwd.equals(confirmPwd)) {
				ToastUtils.show("两次新密码不一致");
			} else if (!oldPwd.equals(model.getUser_pwd())) {
				ToastUtils.show("旧密码输入错误");
			} else {
				flag = true;
			}
		}

		return flag;
	}

	@Override
	public void onClick(View v) {
		// Only the submit button is registered with this listener, so other ids fall through to
		// the empty default.
		switch (v.getId()) {
		case R.id.actPassword_btn_submit:
			submit();
			break;
		default:
			break;
		}
	}
}
