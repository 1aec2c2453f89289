/*
 * Connects the two pull gestures of the credit log list to CreditDetailsActivity: pull-down calls
 * reloadLogs and pull-up calls loadNextPage. The spinner stays visible until
 * LogLoadCallback.onFinish calls onRefreshComplete.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull down reloads the credit log from the start; pull up loads the next page.
 */
class CreditRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CreditDetailsActivity activity;

    CreditRefreshListener(CreditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.reloadLogs();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        this.activity.loadNextPage();
    }
}
