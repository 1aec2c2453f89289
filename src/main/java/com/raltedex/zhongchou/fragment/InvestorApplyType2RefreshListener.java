/*
 * Connects the list's pull gestures to InvestorApplyType2Fragment: pulling down calls reloadData,
 * and pulling up calls loadMore.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InvestorApplyType2RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	final InvestorApplyType2Fragment fragment;

	InvestorApplyType2RefreshListener(InvestorApplyType2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.reloadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.loadMore();
	}

}
