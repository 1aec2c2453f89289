/*
 * Holds the DealDetailUpFragment so that the Countdown started for a project that has not begun
 * can report show, hide and release events back to it.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.util.LifecycleCallback;

/**
 * 项目详情界面倒计时的回调实现
 * 
 */
class DealDetailCallback implements LifecycleCallback {
	final DealDetailUpFragment fragment;

	DealDetailCallback(DealDetailUpFragment f) {
		fragment = f;
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {

	}

	@Override
	public void onRelease() {

	}
}
