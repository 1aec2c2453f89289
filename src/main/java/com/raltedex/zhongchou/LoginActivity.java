/*
 * Signs a user in with the email and password typed on this screen, and links to password reset
 * and registration. onClick routes the login button to doLogin, which checks that both fields are
 * filled and posts a "login" request. The callback gets this activity and the typed password.
 * handleLoginSuccess then either asks an investor with is_tg set to bind a custody account, or
 * goes straight to finishLogin. finishLogin stores the model with the typed password in App, posts
 * a login-success event, requests recommended projects and closes the screen.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.message.config.UmengPushConfig;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

	@ViewInject(R.id.act_login_SDTitle)
	private SDSimpleTitleView titleView;
	
	@ViewInject(R.id.act_login_et_username)
	private ClearEditText usernameEdit;
	
	@ViewInject(R.id.act_login_et_password)
	private ClearEditText passwordEdit;
	
	@ViewInject(R.id.act_login_btn_login)
	private Button loginButton;
	
	@ViewInject(R.id.act_login_tv_forget)
	private TextView forgetPasswordText;
	
	@ViewInject(R.id.act_login_tv_reg)
	private TextView registerText;
	
	
	/**
	 * 登录页面。登录成功优先检查绑定托管账户（如果需要提醒其绑定
	 * 否则就是登录成功
	 * @param m
	 */
	void handleLoginSuccess(UcCenterActModel m,String pwd){
		// The confirm dialog shows only when both user_investor_status and is_tg equal 1. Both
		// dialog listeners are given this activity, the model and the typed password. Every other
		// combination calls finishLogin at once.
		if(m.getUser_investor_status() == 1){//是投资人
			if(m.getIs_tg() == 1){//提醒绑定
				CustomDialog.confirm("亲!本站需绑定第三方托管，是否马上绑定?", "确定", "取消", new LoginBindConfirmListener(this,m,pwd), new LoginBindCancelListener(this,m,pwd));
			}else{
				finishLogin(m, pwd);
			}
		}else{
			finishLogin(m, pwd);
		}
	}
	
	final void finishLogin(UcCenterActModel m,String pwd) {
		//登录成功
		m.setUser_pwd(pwd);//记录登录时用户输入的密码
		App.getInstance().setUcCenterModel(m);
		// The event type is sent as an EventType ordinal; receivers such as MainActivity turn it
		// back with EventType.fromOrdinal, so they must share the enum order.
		EventBus.getDefault().post(new EventMessage(null,EventType.EVENT_LOGIN_SUCCESS.ordinal()));
		ActRequests.requestRecommendProjects();
		finish();
	}

	private void init(){
		initTitle();
		bindClickListeners();
	}
	
	private void initTitle(){
		titleView.setTitle("登录");
		titleView.setLeftLinearLayout(new LoginBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack),R.drawable.ic_header_left, null);
	}
	
	private void bindClickListeners() {
		loginButton.setOnClickListener(this);
		forgetPasswordText.setOnClickListener(this);
		registerText.setOnClickListener(this);
	}
	
	/**
	 *	登录。这里检查是否有邮箱
	 */
	private void doLogin(){
		String email = usernameEdit.getText().toString();
		String pwd = passwordEdit.getText().toString();
		// The email is checked first, so with both fields empty only the username hint appears. No
		// request is posted until both fields are non-empty.
		if(TextUtils.isEmpty(email)){
			DensityUtils.showEmptyHint(this, usernameEdit, null);
		}else if(TextUtils.isEmpty(pwd)){
			DensityUtils.showEmptyHint(this, passwordEdit, null);
		}else{
			RequestModel m = new RequestModel();
			m.putAct("login");
			m.put("email", email);
			m.put("pwd", pwd);
			// The push device token is sent along with the credentials in the same request.
			m.put("device_token", UmengPushConfig.getInstance().getdevice_token(this));
			LoginUcCenterCallback callback = new LoginUcCenterCallback(this,pwd);
			RequestManager.getInstance().post(m, callback);
		}
	}
	
	private void onLoginClick(){
		doLogin();
	}
	
	private void gotoResetPassword(){
		Intent it = new Intent(this,SaveResetPwdActivity.class);
		startActivity(it);
	}
	
	private void gotoRegister(){
		Intent it = new Intent(this,RegisterActivity.class);
		// Started for a result so that onActivityResult can close this screen when registration
		// reports result code 1.
		startActivityForResult(it, REQUEST_CODE_REGISTER);
	}
	
	private static final int REQUEST_CODE_REGISTER = 1;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 1 for the register request closes this screen. Other codes and requests
		// leave it open, and super runs in every case.
		if(requestCode == REQUEST_CODE_REGISTER && resultCode == 1){
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_login_btn_login:
			onLoginClick();
			break;
		case R.id.act_login_tv_forget:
			gotoResetPassword();
			break;
		case R.id.act_login_tv_reg:
			gotoRegister();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finishOnOffline = false;
		setContentView(R.layout.act_login);
		// Injection has to run after setContentView and before init, or the @ViewInject fields
		// are still null when init attaches titles and listeners.
		ViewUtils.inject(this);
		init();
	}
}
