/*
 * Loads the consignee list for SelectConsigneeActivity while a loading dialog is shown. onStart
 * creates the dialog and onFinish dismisses it. A successful model goes from onSuccessModel to
 * onConsigneesLoaded, which replaces the activity's consigneeList and hands it to the adapter.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.ConsigneeActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ConsigneeListCallback extends ModelCallBack<ConsigneeActModel> {

    final SelectConsigneeActivity activity;

    /**
     * Set in onStart and dismissed in onFinish; it stays null until onStart runs, which is why
     * onFinish checks for null.
     */
    private Dialog progressDialog;

    ConsigneeListCallback(SelectConsigneeActivity activity) {
        this.activity = activity;
    }

    public void onConsigneesLoaded(final ConsigneeActModel actModel) {
        // Stops when ResponseChecker.checkResponse returns true; response_code is read only after
        // that check.
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                // A response code of 1 with a null list leaves the current list and adapter
                // untouched, while an empty list clears both.
                if (actModel.getConsignee_list() != null) {
                    // Clears and refills the existing list object in place rather than assigning a
                    // new one.
                    activity.consigneeList.clear();
                    activity.consigneeList.addAll(actModel.getConsignee_list());
                    activity.consigneeAdapter.refreshItems(activity.consigneeList);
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
        onConsigneesLoaded((ConsigneeActModel) model);
    }
}
