package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * a reloads from page 1 through reload. b asks for the next page through loadMore.
 */
class InvestProjectRefreshListener implements OnRefreshListener2<ListView> {

	final InvestProjectFragment fragment;

	InvestProjectRefreshListener(
			InvestProjectFragment fragment) {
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
