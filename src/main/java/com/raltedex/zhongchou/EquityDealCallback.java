/*
 * Receives equity deal details for EquityDetailActivity and stores the model on the activity. It
 * copies the share text, link, title and image from the model, then uses the two flags passed at
 * construction to decide which parts of the screen to build. A loading dialog stays up from
 * onStart to onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.EquityDealActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class EquityDealCallback extends ModelCallBack<EquityDealActModel> {
    /**
     * Set in onStart and dismissed in onFinish; it is null if onStart never ran.
     */
    private Dialog dialog;
    private final boolean isFromShare;
    private final boolean isRefresh;
    final EquityDetailActivity activity;

    EquityDealCallback(EquityDetailActivity activity, boolean isRefresh, boolean isFromShare) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.isFromShare = isFromShare;
    }

    public void handleDealModel(EquityDealActModel model) {
        // The model is used only when ResponseChecker.checkResponse returns false, and it is then
        // stored even if its response code is not 1.
        if (!ResponseChecker.checkResponse(model)) {
            this.activity.equityDeal = model;
            switch (this.activity.equityDeal.getResponse_code()) {
                case 1:
                    this.activity.shareContent = this.activity.equityDeal.getShare_url();
                    this.activity.shareUrl = this.activity.equityDeal.getWx_share_url();
                    // getDeal_info() is read with no null check, so a code-1 response must carry
                    // deal info.
                    this.activity.shareTitle = this.activity.equityDeal.getDeal_info().getName();
                    this.activity.shareImage = this.activity.equityDeal.getDeal_info().getImage();
                    // isRefresh takes priority: a refresh only updates the summary, a share launch
                    // builds the fragments, and a normal first load does both the summary and the
                    // detail. For example, isRefresh=true with isFromShare=true still calls only
                    // updateSummary.
                    if (this.isRefresh) {
                        this.activity.updateSummary(this.activity.equityDeal);
                    } else if (this.isFromShare) {
                        this.activity.showEquityDetailFragments(this.activity.equityDeal);
                    } else {
                        this.activity.updateSummary(this.activity.equityDeal);
                        this.activity.showEquityDetail(this.activity.equityDeal);
                    }
                // Case 1 falls through into this return, so it ends the same way as every other
                // code.
                default:
                    return;
            }
        }
    }

    @Override
    public void onSuccessModel(EquityDealActModel model) {
        handleDealModel((EquityDealActModel) model);
    }

    @Override
    public void onStart() {
        this.dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
