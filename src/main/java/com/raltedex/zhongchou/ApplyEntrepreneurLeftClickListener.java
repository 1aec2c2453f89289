/*
 * Closes the apply-entrepreneur activity when the title bar's left button is clicked.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ApplyEntrepreneurLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final ApplyEntrepreneurActivity activity;
	
	ApplyEntrepreneurLeftClickListener(final ApplyEntrepreneurActivity act) {
		activity = act;
	}

	@Override
	public void onLeftBtnClick(final View v) {
		// No result is set before finishing.
		activity.finish();
	}
}
