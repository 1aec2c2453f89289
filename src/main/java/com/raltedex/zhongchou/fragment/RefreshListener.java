/*
 * Maps pull-to-refresh gestures on the record list to YeepayRechargeFragment: pulling down calls
 * reload and pulling up calls loadMore.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final YeepayRechargeFragment owner;

    RefreshListener(YeepayRechargeFragment page) {
        owner = page;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        owner.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        owner.loadMore();
    }
}
