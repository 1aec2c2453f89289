package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

//### 添加listener
class CommentListRefreshListener implements OnRefreshListener2<ListView> {
	final CommentListActivity activity;

	CommentListRefreshListener(CommentListActivity acty) {
		activity = acty;
	}

	/**
	 * A pull-down delegates to the activity's reloadFirstPage.
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.reloadFirstPage();
	}

	/**
	 * A pull-up delegates to the activity's loadMore.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.loadMore();
	}
}
