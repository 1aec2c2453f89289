package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * a forwards to refresh7, which reloads page 1. b forwards to loadMore, which requests the next
 * page.
 */
class AccountProjectRefreshListener implements k<ListView> {

	final AccountProjectFragment fragment;

	AccountProjectRefreshListener(AccountProjectFragment paramAccountProjectFragment) {
		super();
		this.fragment = paramAccountProjectFragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		fragment.refresh7();
	}

	@Override
	public void b(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		fragment.loadMore();
	}
}
