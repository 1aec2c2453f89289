/*
 * Receives a deal list response for the fragment: on success it updates paging and hands the deals
 * to the adapter, and on finish it ends the list's refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.DealsActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class DealsResponseCallback extends ModelCallBack<DealsActModel>
{
    final CrowdfundingFragment fragment;
    private final boolean isRefresh;

    DealsResponseCallback(CrowdfundingFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    public void handleDeals(DealsActModel actModel)
    {
        // Work happens only when ResponseChecker.checkResponse returns false; then only
        // response_code 1 updates pageModel and loads the items, and other codes are ignored.
        if (!ResponseChecker.checkResponse(actModel)) {
            switch (actModel.getResponse_code()) {
                case 1:
                    fragment.pageModel.update(actModel.getPage());

                    // isRefresh, fixed at construction, goes to loadItems along with the
                    // fragment's dealList.
                    fragment.dealAdapter.loadItems(fragment.dealList, actModel.getDeal_list(), isRefresh);

                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onFinish()
    {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(DealsActModel model)
    {
        DealsActModel actModel = (DealsActModel) model;
        handleDeals(actModel);
    }
}
