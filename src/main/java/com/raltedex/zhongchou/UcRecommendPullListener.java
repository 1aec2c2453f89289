package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class UcRecommendPullListener implements k<ListView> {

    final UcRecommendActivity activity;

    UcRecommendPullListener(UcRecommendActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) { // 上拉加载更多
        activity.loadMore();
    }
}
