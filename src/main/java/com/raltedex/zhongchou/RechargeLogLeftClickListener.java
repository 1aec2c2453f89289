/*
 * Finishes RechargeLogActivity when the title bar's left button is clicked. No result is set
 * first.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class RechargeLogLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final RechargeLogActivity activity;

	RechargeLogLeftClickListener(final RechargeLogActivity act) {
		activity = act;
	}

	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
