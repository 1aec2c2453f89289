/*
 * Both refresh callbacks ignore refreshView and call into the activity given to the constructor,
 * which does the loading. Which direction was pulled decides only whether refreshDeals or
 * loadMoreDeals runs.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh hooks: pulling down reloads deals, pulling up loads the next page.
 */
class SearchResultRefreshListener implements
        OnRefreshListener2<ListView> {

    @Override
    public void onPullDownToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.refreshDeals();
    }

    @Override
    public void onPullUpToRefresh(
            PullToRefreshBase<ListView> refreshView) {
        activity.loadMoreDeals();
    }

    SearchResultRefreshListener(
            SearchResultActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity whose results this listener reloads or extends; it is set once in the
     * constructor.
     */
    final SearchResultActivity activity;
}
