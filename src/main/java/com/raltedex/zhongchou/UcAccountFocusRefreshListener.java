/*
 * Connects the pull-to-refresh list on UcAccountFocusListActivity to the activity's paging.
 * Pulling down calls reload and pulling up calls loadMore; this class keeps no state.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class UcAccountFocusRefreshListener implements OnRefreshListener2<ListView> {

    final UcAccountFocusListActivity activity;

    UcAccountFocusRefreshListener(UcAccountFocusListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
