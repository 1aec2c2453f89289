/*
 * Routes pull-to-refresh gestures to RechargeRecordFragment: pulling down calls reload, which
 * restarts at page 1, and pulling up calls loadMore for the next page.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RechargeRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView>
{
	final RechargeRecordFragment fragment;

	RechargeRefreshListener(RechargeRecordFragment fragment)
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
