/*
 * Holds AngelInvestmentFragment so that both pull gestures on its list run the fragment's own
 * paging code.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull-down calls reload and a pull-up calls loadMore on AngelInvestmentFragment.
 */
class ArticleListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * The fragment owns the list and the page fields that these calls change.
     */
    final AngelInvestmentFragment	fragment;

    ArticleListRefreshListener(AngelInvestmentFragment angelInvestmentFragment)
    {
        fragment = angelInvestmentFragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        fragment.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        fragment.loadMore();
    }
}
