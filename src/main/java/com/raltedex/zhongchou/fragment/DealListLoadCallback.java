/*
 * Handles the answer to a deal-list request. On success it updates the fragment's paging model and
 * passes dealList, the new deals and the append flag to dealAdapter.loadItems. onFinish then ends
 * the list's pull-to-refresh state.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.EquityDealListActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class DealListLoadCallback extends ModelCallBack<EquityDealListActModel> {
    private final boolean append;
    final EquityCrowdfundingFragment fragment;

    DealListLoadCallback(EquityCrowdfundingFragment fragment, boolean append) {
        super();
        this.fragment = fragment;
        this.append = append;
    }

    public void onDealListLoaded(EquityDealListActModel result) {
        // Paging and list are updated only when ResponseChecker.checkResponse returns false for
        // the result.
        if (!ResponseChecker.checkResponse(result)) {
            fragment.pageModel.update(result.getPage());
            fragment.dealAdapter.loadItems(fragment.dealList, result.getDeal_list(), append);
        }
    }

    @Override
    public void onFinish() {
        fragment.listView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(EquityDealListActModel baseModel) {
        onDealListLoaded((EquityDealListActModel) baseModel);
    }
}
