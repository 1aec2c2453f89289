/*
 * Connects the pull-to-refresh list on UcRecommendActivity to the activity's paging. Pulling down
 * calls reload and pulling up calls loadMore.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class UcRecommendPullListener implements OnRefreshListener2<ListView> {

    final UcRecommendActivity activity;

    UcRecommendPullListener(UcRecommendActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { // 上拉加载更多
        activity.loadMore();
    }
}
