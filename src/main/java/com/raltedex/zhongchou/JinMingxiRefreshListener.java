package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * Routes the two list callbacks to the activity: a runs reload and b runs loadMore.
 */
class JinMingxiRefreshListener implements OnRefreshListener2<ListView>
{
    final JinMingxiActivity activity;

    JinMingxiRefreshListener(JinMingxiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        activity.loadMore();
    }
}
