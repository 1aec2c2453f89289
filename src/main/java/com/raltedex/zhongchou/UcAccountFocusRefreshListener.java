package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class UcAccountFocusRefreshListener implements k<ListView> {

    final UcAccountFocusListActivity activity;

    UcAccountFocusRefreshListener(UcAccountFocusListActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.reload();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
