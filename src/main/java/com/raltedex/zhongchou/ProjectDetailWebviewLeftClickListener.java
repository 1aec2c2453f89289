/*
 * Finishes ProjectDetailWebviewActivity when the title bar's left button is clicked. No result is
 * set before finishing.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ProjectDetailWebviewLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final ProjectDetailWebviewActivity activity;
	
	ProjectDetailWebviewLeftClickListener(final ProjectDetailWebviewActivity act) {
		activity = act;
	}

	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
