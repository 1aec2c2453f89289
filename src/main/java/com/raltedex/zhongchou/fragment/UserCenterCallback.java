/*
 * Callback for the user center request made by loadData: success stores the model on the fragment
 * and binds it, and finish stops the pull-to-refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.login.RequestListener;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

class UserCenterCallback extends
		RequestListener<UcCenterActModel> {
	
	final UserCenterFragment fragment;

	UserCenterCallback(UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onFinish() {
		// 停止刷新
		fragment.scrollView.onRefreshComplete();
	}

	@Override
	public void onSuccess(UcCenterActModel model) {
		fragment.centerModel = model;
		fragment.bindUserCenter(fragment.centerModel);
	}
}
