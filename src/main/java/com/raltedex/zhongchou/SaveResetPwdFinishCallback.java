/*
 * Callback for saving a reset password. A loading dialog covers the request and is dismissed in
 * onFinish. When the server answers with response code 1, the reset screen is finished.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class SaveResetPwdFinishCallback extends
        ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    SaveResetPwdFinishCallback(
            SaveResetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // The dialog exists only once onStart has run, so onFinish checks for null.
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
        // keep the screen open.
        if (ResponseChecker.checkResponse(actModel))
            return;
        switch (actModel.getResponse_code()) {
            case 1:
                activity.finish();
                break;
        }
    }

    final SaveResetPwdActivity activity;
}
