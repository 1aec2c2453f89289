package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class UcRecommendRefreshListener implements k<ListView> {

    final UcRecommendActivity activity;

    UcRecommendRefreshListener(UcRecommendActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
