/*
 * Routes pull-to-refresh gestures on the recharge log list. Pulling down calls reload on
 * RechargeLogActivity, and pulling up calls loadMore. The listener keeps no state beyond the
 * activity reference.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class RechargeLogRefreshListener implements OnRefreshListener2<ListView> {
	final RechargeLogActivity activity;
	
	RechargeLogRefreshListener(final RechargeLogActivity act) {
		activity = act;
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
