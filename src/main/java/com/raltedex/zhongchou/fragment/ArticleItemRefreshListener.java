/*
 * Sends both gestures of a list in two-way refresh mode back to the fragment that owns it, so the
 * paging state and requests stay in the fragment.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullDownToRefresh calls reload and onPullUpToRefresh calls loadMore on ArticleListItemFragment; registered in its setupRefresh.
 */
class ArticleItemRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ListView> {
    final ArticleListItemFragment	fragment;

    ArticleItemRefreshListener(ArticleListItemFragment articleListItemFragment)
    {
        fragment = articleListItemFragment;
    }

    @Override
    public void onPullDownToRefresh( PullToRefreshBase<ListView> refreshView)
    {
        // reload sets the page to 1 and clears the shown articles before it sends the request.
        fragment.reload();
    }

    @Override
    public void onPullUpToRefresh( PullToRefreshBase<ListView> refreshView)
    {
        // loadMore either requests the next page or, past the last page, ends the refresh and
        // shows a toast.
        fragment.loadMore();
    }
}
