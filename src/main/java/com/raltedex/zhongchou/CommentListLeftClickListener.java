/*
 * Closes the comment list screen by calling finish on its activity whenever the title bar's left
 * button is tapped.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * 标题栏左键的事件监听
 */
class CommentListLeftClickListener implements OnLeftButtonClickListener {

	final CommentListActivity activity;

	CommentListLeftClickListener(CommentListActivity aty) {
		activity = aty;
	}

	@Override
	public void onLeftBtnClick(View view) {

		activity.finish();
	}
}
