package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * onPullDownToRefresh forwards to reload, which reloads page 1. onPullUpToRefresh forwards to
 * loadMore, which requests the next page.
 */
class AccountProjectRefreshListener implements OnRefreshListener2<ListView> {

	final AccountProjectFragment fragment;

	AccountProjectRefreshListener(AccountProjectFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadMore();
	}
}
