/*
 * Callback for saving an edited return. A loading dialog covers the request and is dismissed in
 * onFinish. When the server reports both response code 1 and status 1, the activity returns
 * RESULT_OK to its caller and closes.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ReturnEditSaveCallback extends
        ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    ReturnEditSaveCallback(
            ReturnEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The dialog is stored only by onStart, so onFinish checks it for null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoading("");
    }

    @Override
    public void onSuccessModel(BaseModel actModel) {
        // A true result from ResponseChecker.checkResponse ends handling.
        if (ResponseChecker.checkResponse(actModel))
            return;
        switch (actModel.getResponse_code()) {
            case 1:
                // Response code 1 alone does not close the screen; any status other than 1 leaves
                // it open.
                switch (actModel.getStatus()) {
                    case 1:
                        // setResult comes before finish so the result is set when the screen
                        // closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        break;
                }
                break;
        }
    }

    final ReturnEditActivity activity;
}
