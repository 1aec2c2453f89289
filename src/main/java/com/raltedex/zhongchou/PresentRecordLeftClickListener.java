/*
 * Finishes PresentRecordActivity when the title bar's left button is clicked. No result is set
 * first.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class PresentRecordLeftClickListener implements SDSimpleTitleView.OnLeftButtonClickListener {
	final PresentRecordActivity activity;

	PresentRecordLeftClickListener(final PresentRecordActivity act) {
		activity = act;
	}

	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
