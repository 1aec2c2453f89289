/*
 * Finishes RechargeRecordActivity when the title bar's left button is clicked. No result is set
 * first.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class RechargeRecordLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final RechargeRecordActivity activity;

	RechargeRecordLeftClickListener(final RechargeRecordActivity act) {
		activity = act;
	}

	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
