package com.raltedex.zhongchou;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.k;

class InvestmentRefreshListener2 implements k<ListView> {

    final Uc_account_investmentActivity activity;

    InvestmentRefreshListener2(Uc_account_investmentActivity activity){
        this.activity=activity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
        activity.reload();
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }
}
