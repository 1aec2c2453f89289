package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Forwards both pull-to-refresh callbacks to the activity, one to refresh4 and the other to
 * loadMore. It holds no state.
 */
class ProjectFollowNewRefreshListener implements OnRefreshListener2<ListView> {
	final ProjectFollowNewActivity activity;
	
	ProjectFollowNewRefreshListener(final ProjectFollowNewActivity a) {
		activity = a;
	}
	
	@Override
	public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {
		activity.refresh4();
	}
	
	@Override
	public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
		activity.loadMore();
	}
}
