/*
 * Shows the account's security status rows (nickname, login password, email, mobile, pay password,
 * identity verification) and opens the screen that sets or changes each one. onCreate injects the
 * views and runs init, which wires the five action views, builds the title bar and posts a
 * uc_settings request through RequestManager with a SecurityInformationCallback that is given this
 * activity. Nothing in this class assigns settingsModel; the field has package access, and
 * bindSettings and onClick both do nothing while it is null. Every screen opened from here is
 * started with request code 1, so onActivityResult treats all of their returns the same way.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcSettingsActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 安全设置
 * 
 */
public class SecurityInformationActivity extends BaseActivity implements OnClickListener {

    // 标题栏 控件定义
    @ViewInject(R.id.sdtv_title)
    private SDSimpleTitleView titleView;

    // 昵称 控件定义
    @ViewInject(R.id.tv_is_nickname)
    private TextView nicknameStatusView;
    @ViewInject(R.id.tv_nickname)
    private TextView nicknameView;

    // 登录密码 控件定义
    @ViewInject(R.id.tv_password)
    private TextView passwordView;
    @ViewInject(R.id.tv_password_modify)
    private TextView passwordModifyView;

    // 邮箱 控件定义
    @ViewInject(R.id.tv_email)
    private TextView emailView;
    @ViewInject(R.id.tv_email_modify)
    private TextView emailModifyView;

    // 手机号 控件定义
    @ViewInject(R.id.tv_mobile)
    private TextView mobileView;
    @ViewInject(R.id.tv_mobile_modify)
    private TextView mobileModifyView;

    // 支付密码 控件定义
    @ViewInject(R.id.tv_pay_password)
    private TextView payPasswordView;
    @ViewInject(R.id.tv_pay_password_modify)
    private TextView payPasswordModifyView;

    // 身份信息 控件定义
    @ViewInject(R.id.tv_autonym)
    private TextView autonymView;
    @ViewInject(R.id.tv_autonym_modify)
    private TextView autonymModifyView;

    /**
     * Stays null until it is assigned from outside this class; bindSettings and onClick check it,
     * and the open methods pass it on as the extra_model extra.
     */
    UcSettingsActModel settingsModel;// 安全信息项的信息

    /**
     * 给按钮加监听，初始化标题栏，并请求安全信息
     */
    private void init(){
	bindClickListeners();// 给按钮加监听器
	initTitleBar();// 初始化标题栏
	// loadSettings sends the uc_settings request. It is also the reload path after a returned
	// result and after the final-decision event.
	loadSettings();// 请求安全信息
    }

    /**
     * 请求获取安全信息接口
     */
    final void loadSettings(){
	// 设置请求参数
	RequestModel requestModel = new RequestModel();
	requestModel.putAct("uc_settings");
	requestModel.putUser();
	// 请求回调，获取安全信息
	SecurityInformationCallback callback = new SecurityInformationCallback(this);
	// A new callback is built for each request and given this activity, so every reload goes
	// through the same response handling as the first load.
	RequestManager.getInstance().post(requestModel, callback);
    }

    /**
     * 绑定数据项
     */
    final void bindSettings(){
	// Until settings arrive, the rows keep whatever text the layout gives them.
	if (settingsModel != null) {
	    // 昵称
	    ViewUtils2.setText2(nicknameView, settingsModel.getNickname());
	    // Each flag is compared with exactly 1, so any other value, such as 0, shows the unset
	    // state; gray_x marks a finished item and red_h one still needing action, and the colors
	    // are set again on every bind.
	    if (settingsModel.getIs_nickname() == 1) {
		ViewUtils2.setText2(nicknameStatusView, "已设置");
		nicknameStatusView.setTextColor(getResources().getColor(R.color.gray_x));
	    } else {
		ViewUtils2.setText2(nicknameStatusView, "未设置");
		nicknameStatusView.setTextColor(getResources().getColor(R.color.red_h));
	    }

	    // 登录密码
	    if (settingsModel.getIs_user_pwd() == 1) {
		ViewUtils2.setText2(passwordView, "已设置");
		ViewUtils2.setText2(passwordModifyView, "修改");
		passwordView.setTextColor(getResources().getColor(R.color.gray_x));
		passwordModifyView.setTextColor(getResources().getColor(R.color.gray_x));
	    } else {
		ViewUtils2.setText2(passwordView, "未设置");
		ViewUtils2.setText2(passwordModifyView, "设置");
		passwordView.setTextColor(getResources().getColor(R.color.red_h));
		passwordModifyView.setTextColor(getResources().getColor(R.color.red_h));
	    }

	    // 邮箱
	    if (settingsModel.getIs_email() == 1) {
		ViewUtils2.setText2(emailView, "已绑定");
		ViewUtils2.setText2(emailModifyView, "修改");
		emailView.setTextColor(getResources().getColor(R.color.gray_x));
		emailModifyView.setTextColor(getResources().getColor(R.color.gray_x));
	    } else {
		ViewUtils2.setText2(emailView, "未绑定");
		ViewUtils2.setText2(emailModifyView, "绑定");
		emailView.setTextColor(getResources().getColor(R.color.red_h));
		emailModifyView.setTextColor(getResources().getColor(R.color.red_h));
	    }

	    // 手机号
	    if (settingsModel.getIs_mobile() == 1) {
		ViewUtils2.setText2(mobileView, "已绑定");
		ViewUtils2.setText2(mobileModifyView, "修改");
		mobileView.setTextColor(getResources().getColor(R.color.gray_x));
		mobileModifyView.setTextColor(getResources().getColor(R.color.gray_x));
	    } else {
		ViewUtils2.setText2(mobileView, "未绑定");
		ViewUtils2.setText2(mobileModifyView, "绑定");
		mobileView.setTextColor(getResources().getColor(R.color.red_h));
		mobileModifyView.setTextColor(getResources().getColor(R.color.red_h));
	    }

	    // 支付密码
	    if (settingsModel.getIs_mobile() == 1) {
		// Visibility is reset here because an earlier bind without a phone may have set these
		// views to GONE.
		payPasswordModifyView.setVisibility(View.VISIBLE);
		autonymModifyView.setVisibility(View.VISIBLE);
		if (settingsModel.getIs_paypassword() == 1) {
		    ViewUtils2.setText2(payPasswordView, "已设置");
		    ViewUtils2.setText2(payPasswordModifyView, "修改");
		    payPasswordView.setTextColor(getResources().getColor(R.color.gray_x));
		    payPasswordModifyView.setTextColor(getResources().getColor(R.color.gray_x));
		} else {
		    ViewUtils2.setText2(payPasswordView, "未设置");
		    ViewUtils2.setText2(payPasswordModifyView, "设置");
		    payPasswordView.setTextColor(getResources().getColor(R.color.red_h));
		    payPasswordModifyView.setTextColor(getResources().getColor(R.color.red_h));
		}
		// 身份信息
		switch (settingsModel.getIs_identity()) {
		// Identity status values outside 0 to 3 match no case and leave the identity texts as they
		// were.
		case 0:// 未认证
		    ViewUtils2.setText2(autonymView, "未设置");
		    ViewUtils2.setText2(autonymModifyView, "未认证");
		    autonymView.setTextColor(getResources().getColor(R.color.red_h));
		    autonymModifyView.setTextColor(getResources().getColor(R.color.red_h));
		    break;
		case 1:// 已认证
		    ViewUtils2.setText2(autonymView, "已设置");
		    ViewUtils2.setText2(autonymModifyView, "完成认证");
		    autonymView.setTextColor(getResources().getColor(R.color.gray_x));
		    autonymModifyView.setTextColor(getResources().getColor(R.color.gray_x));
		    break;
		case 2:// 认证失败
		    ViewUtils2.setText2(autonymView, "未设置");
		    ViewUtils2.setText2(autonymModifyView, "认证未通过");
		    autonymView.setTextColor(getResources().getColor(R.color.red_h));
		    autonymModifyView.setTextColor(getResources().getColor(R.color.red_h));
		    break;
		case 3:// 认证审核中
		    // Status 3 shows 已设置 but keeps the red colors, like the unverified and failed cases.
		    ViewUtils2.setText2(autonymView, "已设置");
		    ViewUtils2.setText2(autonymModifyView, "认证审核中");
		    autonymView.setTextColor(getResources().getColor(R.color.red_h));
		    autonymModifyView.setTextColor(getResources().getColor(R.color.red_h));
		    break;
		}
	    } else {
		ViewUtils2.setText2(payPasswordView, "亲!请先绑定手机号码!");
		ViewUtils2.setText2(autonymView, "亲!请先绑定手机号码!");
		payPasswordView.setTextColor(getResources().getColor(R.color.red_h));
		autonymView.setTextColor(getResources().getColor(R.color.red_h));
		payPasswordModifyView.setVisibility(View.GONE);
		autonymModifyView.setVisibility(View.GONE);
	    }

	}
    }

    /**
     * 给按钮加监听器
     */
    private void bindClickListeners(){
	// The nickname row gets no listener, so only these five views reach onClick.
	passwordModifyView.setOnClickListener(this);
	emailModifyView.setOnClickListener(this);
	mobileModifyView.setOnClickListener(this);
	payPasswordModifyView.setOnClickListener(this);
	autonymModifyView.setOnClickListener(this);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar(){
	titleView.setTitle("安全信息");
	// 后退按钮
	titleView.setLeftLinearLayout(new SecurityInformationLeftClickListener(this));
	titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	// 刷新按钮
	titleView.setRightText("刷新", null);
	titleView.setRightLinearLayout(new SecurityInfoRightClickListener(this));
    }

    /**
     * 跳转到登录密码页面
     */
    private void openPasswordPage(){
	// Only opens when a login password exists; with is_user_pwd other than 1 the click does
	// nothing.
	if (settingsModel.getIs_user_pwd() == 1) {
	    Intent intent = new Intent(this, UcSavePwdActivity.class);
	    startActivityForResult(intent, 1);
	}
    }

    /**
     * 跳转到邮箱页面
     */
    private void openEmailPage(){
	if (settingsModel.getIs_email() == 1) {
	    Intent intent = new Intent(this, ModifyEmailActivity.class);
	    // The whole settings model goes along as extra_model, both for changing an email and for
	    // binding one for the first time.
	    intent.putExtra("extra_model", settingsModel);
	    startActivityForResult(intent, 1);
	} else {
	    Intent intent = new Intent(this, BindEmailActivity.class);
	    intent.putExtra("extra_model", settingsModel);
	    startActivityForResult(intent, 1);
	}
    }

    /**
     * 跳转到手机号页面
     */
    private void openMobilePage(){
	if (settingsModel.getIs_mobile() == 1) {
	    Intent intent = new Intent(this, ModifyMobileActivity.class);
	    intent.putExtra("extra_model", settingsModel);
	    startActivityForResult(intent, 1);
	} else {
	    // Unlike the email, pay password and change-mobile screens, the phone-binding screen is
	    // started without the model.
	    Intent intent = new Intent(this, BindPhoneActivity.class);
	    startActivityForResult(intent, 1);
	}
    }

    /**
     * 跳转到设置支付密码页面
     */
    private void openPayPasswordPage(){
	Intent intent = new Intent(this, ModifyPayPasswordActivity.class);
	intent.putExtra("extra_model", settingsModel);
	startActivityForResult(intent, 1);
    }

    /**
     * 跳转到认证页面
     */
    private void openAutonymPage(){
	// Each identity status leads to its own screen; for status 1 the target also depends on
	// is_investor.
	switch (settingsModel.getIs_identity()) {
	case 0:// 未认证
	    Intent intent1 = new Intent(this, YourInformationActivity.class);
	    this.startActivityForResult(intent1, 1);
	    break;
	case 1:// 已认证
	    // is_investor 1 opens the person screen, 2 opens the business screen, and any other value
	    // opens nothing.
	    if (settingsModel.getIs_investor() == 1) {
		Intent intent = new Intent(this, AutonymPersonActivity.class);
		this.startActivityForResult(intent, 1);
	    }else if (settingsModel.getIs_investor() == 2 ) {
		Intent intent = new Intent(this, AutonymBusinessActivity.class);
		this.startActivityForResult(intent, 1);
	    }
	    break;

	case 2:// 认证失败
	    Intent intent = new Intent(this, ApplyEntrepreneurActivity.class);
	    this.startActivityForResult(intent, 1);
	    break;
	case 3:// 认证审核中
	    Intent intent2 = new Intent(this, FinalDecisionActivity.class);
	    // The review screen is told status 3 through extra_investor_status.
	    intent2.putExtra("extra_investor_status", 3);
	    startActivityForResult(intent2, 1);
	    break;
	}
    }

    /**
     * 当绑定手机，邮箱，或者修改密码，成功返回修改时，回调接口重新请求接口获取信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// Only a RESULT_OK return under request code 1 reloads; a screen closed with back returns
	// RESULT_CANCELED and leaves the current data shown.
	if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
	    loadSettings();
	}
    }

    /**
     * 根据按钮的点击不同的事件来跳转到相应的页面
     */
    @Override
    public void onClick(View v) {
	// Clicks that come before the first settings arrive are ignored, which keeps the open methods
	// from reading a null model.
	if (settingsModel != null) {
	    switch (v.getId()) {
	    case R.id.tv_password_modify:
		openPasswordPage();
		break;
	    case R.id.tv_email_modify:
		openEmailPage();
		break;
	    case R.id.tv_mobile_modify:
		openMobilePage();
		break;
	    case R.id.tv_pay_password_modify:
		openPayPasswordPage();
		break;
	    case R.id.tv_autonym_modify:
		openAutonymPage();
		break;

	    default:
		break;
	    }
	}
    }

    /**
     * 设置布局文件，填充视图，设置页面和按钮的风格，和按钮的监听
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_security_information);
	// Injection must follow setContentView and come before init, because the @ViewInject
	// fields stay null until then.
	ViewUtils.inject(this);
	init();
    }

    /**
     * 审核结果页面关闭时重新请求安全信息
     */
    @Override
    public void onEventMainThread(EventMessage eventMsg) {
	super.onEventMainThread(eventMsg);
	// The int event type is mapped back to an EventType after the base class has handled the
	// message; any event other than the final-decision one is ignored here.
	switch (EventType.fromOrdinal(eventMsg.getType())) {
	case EVENT_FINALDECISIONACTIVITY_FINSH:
	    loadSettings();
	    break;
	}
    }

}
