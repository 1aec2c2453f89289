/*
 * Routes pull-to-refresh gestures to RefundRecordFragment: pulling down reloads from page 1, and
 * pulling up loads the next page.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefundRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView>
{
	final RefundRecordFragment fragment;

	RefundRefreshListener(RefundRecordFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView)
	{
		// 下拉刷新
		fragment.reload();
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView)
	{
		//上拉加载
		fragment.loadMore();
	}
}
