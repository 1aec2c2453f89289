/*
 * Finishes ProjectFollowNewActivity when the title bar's left button is clicked. The listener
 * holds only the activity reference.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ProjectFollowNewLeftClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener {
	final ProjectFollowNewActivity activity;
	
	ProjectFollowNewLeftClickListener(final ProjectFollowNewActivity a) {
		activity = a;
	}
	
	@Override
	public void onLeftBtnClick(final View v) {
		activity.finish();
	}
}
