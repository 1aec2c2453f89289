/*
 * Receives a page of orders for UcAccountListActivity. On response_code 1 it updates pageModel and
 * passes the order list to orderAdapter.loadItems, along with the isRefresh flag fixed at
 * construction. onFinish ends the listView's pull-to-refresh animation whatever the reply was.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_accountActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class UcAccountListCallback extends ModelCallBack<Uc_accountActModel> {

    final UcAccountListActivity activity;

    private final boolean isRefresh;

    UcAccountListCallback(UcAccountListActivity activity, boolean isRefresh){
        this.activity=activity;
        this.isRefresh=isRefresh;
    }

    public void onOrdersLoaded(final Uc_accountActModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                activity.pageModel.update(actModel.getPage());
                // isRefresh lets loadItems tell a reload apart from an appended page in orderList.
                activity.orderAdapter.loadItems(activity.orderList, actModel.getOrder_list(), isRefresh);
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
    public void onSuccessModel(Uc_accountActModel model) {
        onOrdersLoaded((Uc_accountActModel) model);
    }
}
