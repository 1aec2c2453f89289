/*
 * Handles the reply to the mobile number change submission. A progress dialog covers the request.
 * A confirmed change requests fresh user-center data, returns Activity.RESULT_OK and closes the
 * screen.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ModifyMobileResultCallback extends ModelCallBack<BaseModel> {
    final ModifyMobileActivity activity;
    /**
     * Shown in onStart and dismissed in onFinish if it was set.
     */
    private Dialog progressDialog;

    ModifyMobileResultCallback(ModifyMobileActivity activity) {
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
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    switch (model.getStatus()) {
                        case 1:
                            // Reached only with response_code 1 and status 1. The user-center
                            // request carries a null callback, and the activity finishes straight
                            // away rather than waiting for that reply.
                            ActRequests.requestUcCenter(null);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
