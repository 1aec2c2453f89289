/*
 * Pull-to-refresh listener for the user center scroll view: pulling down reloads both the user
 * center data and the tg money amount.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ScrollRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	final UserCenterFragment fragment;

	ScrollRefreshListener(UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Only loadData's callback calls onRefreshComplete, so the refresh indicator stops when
		// the user center request ends, not when tg_money ends.
		fragment.loadData();
		fragment.requestTgMoney();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Do nothing
	}
}
