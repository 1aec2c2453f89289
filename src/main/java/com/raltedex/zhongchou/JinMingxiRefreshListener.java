package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

/**
 * Routes the two list callbacks to the activity: a runs refresh and b runs loadMore.
 */
class JinMingxiRefreshListener implements k<ListView>
{
    final JinMingxiActivity activity;

    JinMingxiRefreshListener(JinMingxiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView)
    {
        activity.refresh();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView)
    {
        activity.loadMore();
    }
}
