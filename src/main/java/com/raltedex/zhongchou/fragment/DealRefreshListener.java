/*
 * Connects the deal list's pull gestures to fragment loading: a pull down calls reload and a pull
 * up calls loadMore.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DealRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final EquityCrowdfundingFragment fragment;

    DealRefreshListener(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadMore();
    }
}
