package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The first callback reloads page one; the second asks for the next page.
 */
class DealsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    final CrowdfundingFragment fragment;

    DealsRefreshListener(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView)
    {
        fragment.reloadFirstPage();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView)
    {
        fragment.loadNextPage();
    }
}
