/*
 * Fragment listing account settings. onCreateView injects the views with xUtils before init sets
 * their texts and listeners, so init must run after the injection. Each row's click goes through
 * onClick to a helper that asks for confirmation, clears the cache on a background thread, opens a
 * gesture-password screen or starts the upgrade service. The logout row is checked again whenever
 * the fragment resumes or is unhidden, because the login state can change in the meantime.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.GuideGesturePasswordActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.VerifyLockGesturePasswordActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.service.AppUpgradeService;
import com.raltedex.zhongchou.util.DialogUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * Account management (menu item 6), the app's settings screen: the service phone, clearing the
 * image cache, the gesture password, the manual upgrade check and logging out.
 */
public class AccountActivity extends BaseFragment implements View.OnClickListener {

	/**
	 * ViewUtils.inject fills these fields in onCreateView; they are null before that.
	 */
	@ViewInject(R.id.frag_account_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.frag_account_tv_service)
	private TextView serviceText;

	@ViewInject(R.id.frag_account_tv_clear_cache)
	private TextView clearCacheText;

	@ViewInject(R.id.frag_account_tv_gesture)
	private TextView gestureText;

	@ViewInject(R.id.frag_account_tv_upgrade)
	private TextView upgradeText;

	@ViewInject(R.id.frag_account_tv_logout)
	private TextView logoutText;

	/** The init answer's kf_phone; null when the init data has none or an empty one. */
	String servicePhone;

	/**
	 * Runs once each time the view is created. The service phone is read here only, so a later
	 * change to the init model does not show until the view is rebuilt.
	 */
	private void init() {
		titleView.setTitle(getString(R.string.slidingmenuleftfrag_tab7));
		titleView.setLeftButton(null, R.drawable.ic_menu, null);
		titleView.setLeftLinearLayout(new LeftButtonClickListener(this));

		InitActModel initModel = App.getInstance().getInitModel();
		// A null model and an empty phone both give null, so the label falls back to the text
		// without a number.
		servicePhone = initModel != null && !TextUtils.isEmpty(initModel.getKf_phone()) ? initModel.getKf_phone() : null;
		serviceText.setText(servicePhone != null ? "联系客服  " + servicePhone : "联系客服");

		serviceText.setOnClickListener(this);
		clearCacheText.setOnClickListener(this);
		gestureText.setOnClickListener(this);
		upgradeText.setOnClickListener(this);
		logoutText.setOnClickListener(this);
	}

	/**
	 * Handles the title's left button by calling notifyMainActivity from BaseFragment.
	 */
	void onTitleLeftClick() {
		notifyMainActivity();
	}

	private void callService() {
		// This only shows a confirm dialog; what confirming does is left to CallServiceListener,
		// which is given this fragment.
		CustomDialog.confirm("确定拨打客服电话?", "拨打", "取消", new CallServiceListener(this), null);
	}

	private void clearCache() {
		// The loading dialog is shown on the calling thread and handed to ClearCacheTask, which
		// runs on a new thread; closing the dialog is up to that task.
		Dialog dialog = DialogUtils.showLoadingDialog("正在清除缓存...");
		new Thread(new ClearCacheTask(this, dialog)).start();
	}

	/** Changing an existing gesture password starts by verifying it; otherwise one is created. */
	private void openGesturePassword() {
		if (App.getInstance().getManager().hasGesturePassword()) {
			startActivity(new Intent(getActivity(), VerifyLockGesturePasswordActivity.class));
		} else {
			startActivity(new Intent(getActivity(), GuideGesturePasswordActivity.class));
		}
	}

	private void checkUpgrade() {
		Intent service = new Intent(getActivity(), AppUpgradeService.class);
		// AppUpgradeService reads the value 1 under EXTRA_CHECK_TYPE; no other data is attached.
		service.putExtra(AppUpgradeService.EXTRA_CHECK_TYPE, 1);
		getActivity().startService(service);
	}

	private void logout() {
		// Logout happens only through LogoutConfirmListener after the user confirms.
		CustomDialog.confirm("确定退出当前帐号?", "确定", "取消", new LogoutConfirmListener(this), null);
	}

	/** Log out is offered only while a user is logged in. */
	private void refreshLogout() {
		// A null user centre model means nobody is logged in. GONE removes the row from the layout
		// instead of leaving an empty gap.
		logoutText.setVisibility(App.getInstance().getUcCenterModel() != null ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frag_account_tv_service:
			callService();
			break;
		case R.id.frag_account_tv_clear_cache:
			clearCache();
			break;
		case R.id.frag_account_tv_gesture:
			openGesturePassword();
			break;
		case R.id.frag_account_tv_upgrade:
			checkUpgrade();
			break;
		case R.id.frag_account_tv_logout:
			logout();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_account, container, false);
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Also refreshed in onHiddenChanged, because showing a hidden fragment again does not call
		// onResume.
		refreshLogout();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			refreshLogout();
		}
	}
}
