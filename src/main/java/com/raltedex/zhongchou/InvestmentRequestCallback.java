/*
 * Handles one page of investments for Uc_account_investmentActivity. On code 1 it stores the
 * paging values and has the adapter merge support_list into the activity's investments. onFinish
 * ends the pull-to-refresh.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.UC_account_InvestmentModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * One page of the investments in a deal: a reload replaces the rows, a load-more appends them.
 */
class InvestmentRequestCallback extends ModelCallBack<UC_account_InvestmentModel> {

    final Uc_account_investmentActivity activity;

    /**
     * This flag is fixed per request and passed unchanged to adapter.loadItems, which decides how
     * the rows are merged.
     */
    private final boolean loadMore;

    InvestmentRequestCallback(Uc_account_investmentActivity activity, boolean loadMore){
        this.activity=activity;
        this.loadMore=loadMore;
    }

    public void onInvestmentsLoaded(final UC_account_InvestmentModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                if (actModel.getPage() != null) {
                    // page and maxPage come from the reply, for example page 3 with page_total 4.
                    // Without a page block they keep their old values.
                    activity.page = actModel.getPage().getPage();
                    activity.maxPage = actModel.getPage().getPage_total();
                }
                activity.adapter.loadItems(activity.investments, actModel.getSupport_list(), loadMore);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(UC_account_InvestmentModel model) {
        onInvestmentsLoaded(model);
    }
}
