/*
 * Handles the server reply to an address save, edit or delete. onStart shows a loading dialog,
 * onSuccessModel hands the model to onSaved, and onFinish dismisses the dialog. The dialog field
 * is the only state carried from the start callback to the finish callback.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Reply to save, edit or delete of an address: on code 1 the form closes with result 1, which makes
 * the address list reload.
 */
class SaveResponseCallback extends ModelCallBack<BaseModel> {

    final ConsigneeDetailActivity activity;

    private Dialog progressDialog;

    SaveResponseCallback(ConsigneeDetailActivity activity) {
        this.activity = activity;
    }

    public void onSaved(final BaseModel model) {
        // A true result from ResponseChecker ends handling here, so the form stays open.
        if (ResponseChecker.checkResponse(model)) {
            return;
        }

        // Any code other than 1 leaves the screen as it is, with no result set.
        switch (model.getResponse_code()) {
            case 1:
                activity.setResult(1);
                activity.finish();
                break;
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
        // Guards against onFinish arriving with no dialog, for example when onStart never ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        onSaved(model);
    }
}
