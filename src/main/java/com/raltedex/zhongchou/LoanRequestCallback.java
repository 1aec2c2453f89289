/*
 * Handles one page of paid records for Uc_account_loanActivity. On code 1 it updates page and
 * maxPage from the reply and has the adapter merge paid_list into paidList. onFinish ends the
 * pull-to-refresh.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.UcAccountPaidActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * One page of a deal's paid records. A pull-down has already cleared the rows and set page 1, so
 * each page is appended; only an empty first page shows "未找到数据!".
 */
class LoanRequestCallback extends ModelCallBack<UcAccountPaidActModel> {

    final Uc_account_loanActivity activity;

    LoanRequestCallback(Uc_account_loanActivity activity){
        this.activity=activity;
    }

    public void onPaidLoaded(final UcAccountPaidActModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                // The mode is decided from page before the reply overwrites it. Page 1, as after a
                // pull-down, gives false; page 2 or higher gives true.
                boolean loadMore = activity.page > 1;
                if (actModel.getPage() != null) {
                    activity.page = actModel.getPage().getPage();
                    activity.maxPage = actModel.getPage().getPage_total();
                }
                activity.adapter.loadItems(activity.paidList, actModel.getPaid_list(), loadMore);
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
    public void onSuccessModel(UcAccountPaidActModel model) {
        onPaidLoaded(model);
    }
}
