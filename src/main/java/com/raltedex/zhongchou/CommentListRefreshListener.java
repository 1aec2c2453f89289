package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

//### 添加listener
class CommentListRefreshListener implements k<ListView> {
	final CommentListActivity activity;

	CommentListRefreshListener(CommentListActivity acty) {
		activity = acty;
	}

	/**
	 * a() delegates to the activity's loadMore.
	 */
	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		activity.loadMore();
	}

	/**
	 * b() delegates to the activity's reloadFirstPage.
	 */
	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		activity.reloadFirstPage();
	}
}
