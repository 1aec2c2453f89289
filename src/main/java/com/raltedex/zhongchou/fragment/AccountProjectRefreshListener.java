package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * a forwards to reload, which reloads page 1. b forwards to loadMore, which requests the next
 * page.
 */
class AccountProjectRefreshListener implements OnRefreshListener2<ListView> {

	final AccountProjectFragment fragment;

	AccountProjectRefreshListener(AccountProjectFragment paramAccountProjectFragment) {
		super();
		this.fragment = paramAccountProjectFragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> paramPullToRefreshBase) {
		fragment.loadMore();
	}
}
