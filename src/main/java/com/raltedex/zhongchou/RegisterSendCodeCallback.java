/*
 * Callback for the request that sends a registration email code. onStart shows a loading dialog
 * and onFinish dismisses it. When the server answers with response code 1, the activity's send
 * button starts its countdown.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class RegisterSendCodeCallback extends
        ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The dialog is stored only by onStart, so onFinish checks for null before dismissing it.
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
        // A true result from ResponseChecker.checkResponse ends handling before the response code
        // is read.
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }
        switch (actModel.getResponse_code()) {
            case 1:
                activity.sendEmailCodeButton.startTickWork();
                break;
        }
    }

    final RegisterActivity activity;
}
