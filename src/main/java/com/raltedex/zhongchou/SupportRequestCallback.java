/*
 * Receives one page of support records and writes it into the activity's shared state: page and
 * maxPage for paging, and the supports list through the adapter. The loadMore flag fixed at
 * construction decides whether the rows are appended or replace the list. onFinish ends the list's
 * refresh indicator.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.Uc_accountActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * One page of a deal's supports: a reload replaces the rows, a load-more appends them.
 */
class SupportRequestCallback extends ModelCallBack<Uc_accountActModel> {

    final Uc_account_supportActivity activity;

    /**
     * Chosen per request, so one callback instance serves a single reload or a single load-more.
     */
    private final boolean loadMore;

    SupportRequestCallback(Uc_account_supportActivity activity, boolean loadMore){
        this.activity=activity;
        this.loadMore=loadMore;
    }

    public void onSupportsLoaded(final Uc_accountActModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                // Without page info the earlier page and maxPage are kept, so paging goes on from
                // the old values.
                if (actModel.getPage() != null) {
                    activity.page = actModel.getPage().getPage();
                    activity.maxPage = actModel.getPage().getPage_total();
                }
                // Rows are loaded even when the page info is missing.
                activity.adapter.loadItems(activity.supports, actModel.getSupport_list(), loadMore);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        // Called whatever the response code, so the refresh indicator never stays on after a
        // reply.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(Uc_accountActModel model) {
        onSupportsLoaded(model);
    }
}
