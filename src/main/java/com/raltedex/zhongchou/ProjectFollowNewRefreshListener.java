package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Forwards both pull-to-refresh callbacks to the activity, one to reload and the other to
 * loadMore. It holds no state.
 */
class ProjectFollowNewRefreshListener implements OnRefreshListener2<ListView> {
	final ProjectFollowNewActivity activity;
	
	ProjectFollowNewRefreshListener(final ProjectFollowNewActivity a) {
		activity = a;
	}
	
	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		activity.reload();
	}
	
	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		activity.loadMore();
	}
}
