/*
 * Connects the pull-to-refresh list on Uc_account_investmentActivity to the activity's paging.
 * Pulling down calls reload and pulling up calls loadMore; this class keeps no state of its own.
 */
package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

class InvestmentRefreshListener2 implements OnRefreshListener2<ListView> {

    final Uc_account_investmentActivity activity;

    InvestmentRefreshListener2(Uc_account_investmentActivity activity){
        this.activity=activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
        activity.reload();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
