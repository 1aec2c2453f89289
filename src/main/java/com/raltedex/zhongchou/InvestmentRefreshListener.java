/*
 * Maps the two pull gestures of the investment list to InvestmentProjectsActivity: pulling down
 * calls reload() and pulling up calls loadMore().
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InvestmentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final InvestmentProjectsActivity activity;

    InvestmentRefreshListener(InvestmentProjectsActivity activity) {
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
