/*
 * Routes the two pull gestures that Mode.BOTH enables on the list to InvestorApplyType0Fragment:
 * pulling down reloads from page 1, and pulling up asks for the next page.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InvestorApplyType0RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
	final InvestorApplyType0Fragment fragment;

	InvestorApplyType0RefreshListener(InvestorApplyType0Fragment fragment) {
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
