/*
 * Handles the reply that loads mortgage payment data. A progress dialog covers the request. A
 * reply with response_code 1 is handed whole to MortgatePayActivity.bindModel, which fills the
 * screen.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Mortgate_payActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class MortgatePayCallback extends ModelCallBack<Mortgate_payActModel> {
    final MortgatePayActivity activity;
    /**
     * Shown in onStart and dismissed in onFinish if it was set.
     */
    private Dialog progressDialog;

    MortgatePayCallback(MortgatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(Mortgate_payActModel model) {
        handleMortgatePay((Mortgate_payActModel) model);
    }

    public void handleMortgatePay(Mortgate_payActModel model) {
        // Only a false result from ResponseChecker.checkResponse, followed by response_code 1,
        // reaches bindModel. The status field is not checked, and other codes leave the screen
        // unchanged.
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    activity.bindModel(model);
                    break;
                default:
                    break;
            }
        }
    }

}
