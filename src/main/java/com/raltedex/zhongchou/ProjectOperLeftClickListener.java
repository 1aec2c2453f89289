/*
 * Finishes ProjectOperActivity when the title bar's left button is clicked. No result is set
 * first.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ProjectOperLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final ProjectOperActivity activity;
	
	ProjectOperLeftClickListener(final ProjectOperActivity a) {
		activity = a;
	}
	
	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
