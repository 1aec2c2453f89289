/*
 * Lets a user leave contact details for starting a project and sends them as a "user_message"
 * request. init sets the title, wires the submit button and shows the site domain and reply
 * address from the cached init model. A tap on submit runs validateInput, which stores the three
 * inputs in fields. Only when validation succeeds does sendMessage post them, together with the
 * user's data, to a ProjectOperCallback.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.zhongchou.cache.InitActCache;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 发起项目操作界面
 */
public class ProjectOperActivity extends BaseActivity implements View.OnClickListener {

	@ViewInject(R.id.stv_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.tv_site_domain)
	private TextView siteDomainView;
	@ViewInject(R.id.tv_reply_email)
	private TextView replyEmailView;
	@ViewInject(R.id.cet_name)
	private ClearEditText nameEdit;
	@ViewInject(R.id.cet_mobile)
	private ClearEditText mobileEdit;
	@ViewInject(R.id.cet_other)
	private ClearEditText otherEdit;
	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	/**
	 * Snapshots of the inputs, written by validateInput and read by sendMessage, so sendMessage
	 * only sees current text after validation has run.
	 */
	private String userName;
	private String userMobile;
	private String userContent;

	/**
	 * 初始化界面
	 */
	private void init() {
		initTitle();
		bindClickListeners();
		fillSiteInfo();
	}

	/** 绑定提交按钮点击事件 */
	private void bindClickListeners() {
		submitButton.setOnClickListener(this);
	}

	/** 初始化标题栏 */
	private void initTitle() {
		titleView.setTitle("发起项目操作");
		// 左键事件
		titleView.setLeftLinearLayout(new ProjectOperLeftClickListener(this));
		// 左键内容设置为图片
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void fillSiteInfo() {
		// The cache can be empty, in which case both text views keep their layout text.
		InitActModel initModel = InitActCache.getInitCache();
		if (initModel != null) {
			ViewUtils2.setText2(siteDomainView, initModel.getSite_domain());
			ViewUtils2.setText2(replyEmailView, initModel.getReply_email());
		}
	}

	private void submit() {
		if (validateInput()) {
			sendMessage();
		}
	}

	private boolean validateInput() {
		userName = nameEdit.getText().toString();
		userMobile = mobileEdit.getText().toString();
		userContent = otherEdit.getText().toString();
		// Name is checked before mobile, so only the first missing field is reported. The extra
		// content may be empty, and the mobile number is only tested for emptiness, not format.
		if (TextUtils.isEmpty(userName)) {
			ToastUtils.show("请输入姓名!");
			return false;
		} else if (TextUtils.isEmpty(userMobile)) {
			ToastUtils.show("请输入手机号!");
			return false;
		} else {
			return true;
		}
	}

	private void sendMessage() {
		RequestModel mModel = new RequestModel();
		mModel.putAct("user_message");
		mModel.putUser();
		mModel.put("user_name", userName);
		mModel.put("tel", userMobile);
		mModel.put("content", userContent);
		ProjectOperCallback callback = new ProjectOperCallback(this);
		RequestManager.getInstance().post(mModel, callback);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_submit:
			submit();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_project_oper);
		ViewUtils.inject(this);
		init();
	}
}
