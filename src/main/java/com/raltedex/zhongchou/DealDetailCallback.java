/*
 * Applies a deal_detail reply to DealDetailActivity in two steps. It first copies the share
 * fields, then chooses one of three redraws based on the flags the request was made with. A
 * loading dialog spans onStart to onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.DealDetailActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Answer of "deal_detail" for DealDetailActivity: fills the share fields, then redraws the
 * summary (isRefresh), replaces the fragments (isReload) or, on the first load, shows the detail.
 */
class DealDetailCallback extends ModelCallBack<DealDetailActModel> {
    private Dialog dialog;
    private final boolean isRefresh;
    private final boolean isReload;
    final DealDetailActivity activity;

    /**
     * isRefresh takes precedence over isReload when both are true.
     */
    DealDetailCallback(DealDetailActivity activity, boolean isRefresh, boolean isReload) {
        this.activity = activity;
        this.isRefresh = isRefresh;
        this.isReload = isReload;
    }

    @Override
    public void onSuccessModel(DealDetailActModel model) {
        // Any reply that ResponseChecker handles, or any code other than 1, leaves both the share
        // fields and the screen as they were.
        if (ResponseChecker.checkResponse(model) || model.getResponse_code() != 1) {
            return;
        }
        // The share fields are set on every successful reply, whatever the flags are.
        activity.shareContent = model.getShare_url();
        activity.shareUrl = model.getWx_share_url();
        // Without deal_list, the title and image keep their earlier values, or stay unset on a
        // first load.
        if (model.getDeal_list() != null) {
            activity.shareTitle = model.getDeal_list().getName();
            activity.shareImage = model.getDeal_list().getImage();
        }
        // The flags combine as follows. (true, any) only updates the summary. (false, true) only
        // rebuilds the fragments. (false, false), the first load, updates the summary and also
        // shows the full detail.
        if (isRefresh) {
            activity.updateSummary(model);
        } else if (isReload) {
            activity.showDealDetailFragments(model);
        } else {
            activity.updateSummary(model);
            activity.showDealDetail(model);
        }
    }

    @Override
    public void onStart() {
        dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
