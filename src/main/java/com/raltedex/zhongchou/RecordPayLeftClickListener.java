/*
 * Finishes RecordPayActivity when the title bar's left button is clicked. No result is set first.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class RecordPayLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final RecordPayActivity activity;
	
	RecordPayLeftClickListener(final RecordPayActivity a) {
		activity = a;
	}
	
	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
