/*
 * Receives a page of followed projects for UcAccountFocusListActivity. On success it updates the
 * activity's pageModel and merges the deal list into dealList through dealAdapter.loadItems.
 * onFinish ends the pull-to-refresh animation on the activity's listView.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_account_projectActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class UcAccountFocusCallback extends ModelCallBack<Uc_account_projectActModel> {

    final UcAccountFocusListActivity activity;
    /**
     * Fixed per instance, so a separate callback is built for a reload and for a load-more
     * request.
     */
    private final boolean isRefresh;

    UcAccountFocusCallback(UcAccountFocusListActivity activity, boolean isRefresh){
        this.activity=activity;
        this.isRefresh=isRefresh;
    }


    public void onProjectsLoaded(final Uc_account_projectActModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                activity.pageModel.update(actModel.getPage());
                // isRefresh is passed to loadItems so the adapter can tell a reload from an
                // appended page.
                activity.dealAdapter.loadItems(activity.dealList, actModel.getDeal_list(), isRefresh);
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
    public void onSuccessModel(Uc_account_projectActModel model) {
        onProjectsLoaded((Uc_account_projectActModel) model);
    }
}
