package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh hooks for the return settings list.
 */
class ReturnSettingListRefreshListener implements
        OnRefreshListener2<ListView> {

    /**
     * Forwards to setupStatusBar.
     */
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.setupStatusBar();
    }

    /**
     * Forwards to refresh.
     */
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }

    ReturnSettingListRefreshListener(
            ReturnSettingListActivity activity) {
        this.activity = activity;
    }

    final ReturnSettingListActivity activity;
}
