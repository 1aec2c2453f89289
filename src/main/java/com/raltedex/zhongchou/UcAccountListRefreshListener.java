/*
 * Connects the pull-to-refresh order list on UcAccountListActivity to the activity's paging.
 * Pulling down calls reload and pulling up calls loadMore; this class keeps no state.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class UcAccountListRefreshListener implements OnRefreshListener2<ListView> {
    final UcAccountListActivity activity;

    UcAccountListRefreshListener(UcAccountListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
        activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { // 上拉加载更多
        activity.loadMore();
    }
}
