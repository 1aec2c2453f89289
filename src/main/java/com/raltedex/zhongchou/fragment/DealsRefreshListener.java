/*
 * Handles pull-to-refresh gestures for the fragment's deal list: pulling down calls
 * reloadFirstPage and pulling up calls loadNextPage, with no state of its own.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DealsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final CrowdfundingFragment fragment;

    DealsRefreshListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        fragment.reloadFirstPage();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        fragment.loadNextPage();
    }
}
