/*
 * Handles the reply to the email-code request. A progress dialog covers the request, and a
 * confirmed send starts the tick work on the activity's send-code button.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ModifyEmailTickCallback extends ModelCallBack<BaseModel>
{
    final ModifyEmailActivity activity;
    /**
     * Shown in onStart and dismissed in onFinish if onStart set it.
     */
    private Dialog progressDialog;

    ModifyEmailTickCallback(ModifyEmailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onFinish()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(BaseModel model)
    {
        if (!ResponseChecker.checkResponse(model))
        {
            // startTickWork runs only when checkResponse returns false, response_code is 1 and
            // status is 1. Any other reply leaves the button untouched.
            switch (model.getResponse_code()) {
                case 1:
                    switch (model.getStatus()) {
                        case 1:
                            activity.sendCodeButton.startTickWork();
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
