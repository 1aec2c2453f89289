/*
 * Callback for the request that sends a password-reset code. A loading dialog covers the request.
 * When the server answers with response code 1, the activity's sendCodeButton starts its
 * countdown.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class SaveResetPwdTickCallback extends
        ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    SaveResetPwdTickCallback(
            SaveResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The dialog is set only in onStart, so onFinish checks for null.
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
        // A true result from ResponseChecker.checkResponse ends handling. Other response codes
        // leave the button without a countdown.
        if (ResponseChecker.checkResponse(actModel))
            return;
        switch (actModel.getResponse_code()) {
            case 1:
                activity.sendCodeButton.startTickWork();
                break;
        }
    }

    final SaveResetPwdActivity activity;
}
