/*
 * Sends each pull gesture on the list to InvestorApplyType1Fragment: pulling down reloads from
 * page 1, and pulling up loads the next page.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InvestorApplyType1RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {

	final InvestorApplyType1Fragment fragment;

	InvestorApplyType1RefreshListener(InvestorApplyType1Fragment fragment) {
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
