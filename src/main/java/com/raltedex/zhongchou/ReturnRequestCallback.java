/*
 * Finishes the return-memo flow for Uc_account_investment_rightNowActivity. A loading dialog spans
 * the request, and a code-1 reply that passes ResponseChecker closes the screen with RESULT_OK.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Reply to sending the return memo of an investment: on code 1 the screen closes with RESULT_OK, which
 * makes the investment list reload.
 */
class ReturnRequestCallback extends ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    final Uc_account_investment_rightNowActivity activity;

    ReturnRequestCallback(Uc_account_investment_rightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoading("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(BaseModel actModel) {
        // A true result from ResponseChecker stops here. Other codes have no case in the switch,
        // so the screen stays open.
        if (ResponseChecker.checkResponse(actModel))
            return;
        switch (actModel.getResponse_code()) {
            case 1:
                // The result is set before finish() so that the investment list receives
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}
