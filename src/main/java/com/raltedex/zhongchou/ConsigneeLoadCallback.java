/*
 * Handles the address-list reply for ConsigneeActivity. onSuccessModel passes straight to
 * onConsigneesLoaded, which on code 1 replaces the activity's addresses with the server's list and
 * refreshes the adapter. A loading dialog spans onStart to onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.ConsigneeActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Fills the address list from the consignee act, replacing the rows shown.
 */
class ConsigneeLoadCallback extends ModelCallBack<ConsigneeActModel> {

    final ConsigneeActivity activity;
    /** The flag the list screen passes with the request; the reply is handled the same either way. */
    final boolean isFromEditMode;

    private Dialog progressDialog;

    ConsigneeLoadCallback(ConsigneeActivity activity, boolean isFromEditMode) {
        this.activity = activity;
        this.isFromEditMode = isFromEditMode;
    }

    public void onConsigneesLoaded(final ConsigneeActModel actModel) {
        // A true result from ResponseChecker ends handling here and leaves the list unchanged.
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                // A code-1 reply with no list keeps the rows already shown. An empty list, by
                // contrast, clears them.
                if (actModel.getConsignee_list() != null) {
                    // Clearing and then calling addAll keeps the same list object, which is then
                    // handed to the adapter again.
                    activity.addresses.clear();
                    activity.addresses.addAll(actModel.getConsignee_list());
                    activity.adapter.refreshItems(activity.addresses);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(ConsigneeActModel model) {
        onConsigneesLoaded(model);
    }
}
