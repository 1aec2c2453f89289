/*
 * Maps the two pull gestures of the points-detail list to IntegralDetailsActivity: pulling down
 * calls reload() and pulling up calls loadMore().
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class IntegralRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final IntegralDetailsActivity activity;

    IntegralRefreshListener(IntegralDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadMore();
    }
}
