/*
 * Loads recharge records into YeepayRechargeFragment. On response_code 1, when checkResponse
 * returns false, it copies paging data to the owner's pageIndex and pageTotal. Any records are
 * appended to owner.records and the adapter gets the whole list; otherwise a toast is shown.
 * onFinish ends the list's refresh indicator.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.model.RechargeRecord_rightModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class RechargeRecordCallback2 extends ModelCallBack<RechargeRecord_rightModel> {
    final YeepayRechargeFragment owner;

    RechargeRecordCallback2(YeepayRechargeFragment page) {
        owner = page;
    }

    public void handleRecords(RechargeRecord_rightModel rechargerecord) {
        if (!ResponseChecker.checkResponse(rechargerecord))
            switch (rechargerecord.getResponse_code()) {
                default:
                    break;

                case 1:
                    // Paging values change only when the reply carries page data; otherwise the
                    // previous ones stay.
                    if (rechargerecord.getPage() != null) {
                        owner.pageIndex = rechargerecord.getPage().getPage();
                        owner.pageTotal = rechargerecord.getPage().getPage_total();
                    }
                    if (rechargerecord.getRefund_list() != null && rechargerecord.getRefund_list().size() > 0) {
                        // Appended rather than replaced, so earlier pages stay in the list and the
                        // adapter always receives the full accumulated list.
                        owner.records.addAll(rechargerecord.getRefund_list());
                        owner.adapter.refreshItems(owner.records);
                    } else {
                        ToastUtils.show("\u672A\u627E\u5230\u6570\u636E!");
                    }
                    break;
            }
    }

    @Override
    public void onFinish() {
        // Ends the pull-to-refresh indicator from onFinish, whatever the reply contained.
        owner.refreshListView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(RechargeRecord_rightModel basemodel) {
        handleRecords((RechargeRecord_rightModel) basemodel);
    }
}
