/*
 * Callback for saving a new return. A loading dialog covers the request. When the server reports
 * both response code 1 and status 1, the activity hands RESULT_OK back to its caller and finishes.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ReturnIncreaseSaveCallback extends
        ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    ReturnIncreaseSaveCallback(
            ReturnIncreaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The dialog is stored only in onStart, so onFinish checks it for null before dismissing
        // it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils
                .showLoading("");
    }

    @Override
    public void onSuccessModel(
            BaseModel actModel) {
        // A true result from ResponseChecker.checkResponse stops handling before either code is
        // read.
        if (ResponseChecker
                .checkResponse(actModel))
            return;
        switch (actModel
                .getResponse_code()) {
            case 1:
                // Response code 1 with any status other than 1 leaves the screen open.
                switch (actModel
                        .getStatus()) {
                    case 1:
                        // The result is set before finish so it is in place when the activity
                        // closes.
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                        break;
                }
                break;
        }
    }

    final ReturnIncreaseActivity activity;
}
