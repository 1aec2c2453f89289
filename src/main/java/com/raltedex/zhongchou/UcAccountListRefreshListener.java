package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class UcAccountListRefreshListener implements k<ListView> {
    final UcAccountListActivity activity;

    UcAccountListRefreshListener(UcAccountListActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
        activity.refresh();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) { // 上拉加载更多
        activity.loadMore();
    }
}
