/*
 * Pull-to-refresh listener for the return-settings list. Pulling down calls the activity's reload,
 * and pulling up calls loadMore. The refreshView argument is not used; both actions work on the
 * activity given to the constructor, which performs the loading.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ReturnSettingListRefreshListener implements
        OnRefreshListener2<ListView> {

    /**
     * Forwards to reload.
     */
    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.reload();
    }

    /**
     * Forwards to loadMore.
     */
    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }

    ReturnSettingListRefreshListener(
            ReturnSettingListActivity activity) {
        this.activity = activity;
    }

    final ReturnSettingListActivity activity;
}
