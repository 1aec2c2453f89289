/*
 * Handles the reply to the pay password change. A progress dialog covers the request. A confirmed
 * change returns Activity.RESULT_OK and closes the screen, with no user-center request.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ModifyPayPasswordResultCallback extends ModelCallBack<BaseModel>
{
    final ModifyPayPasswordActivity activity;
    /**
     * Shown in onStart and dismissed in onFinish if it was set.
     */
    private Dialog progressDialog;

    ModifyPayPasswordResultCallback(ModifyPayPasswordActivity activity)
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
            switch (model.getResponse_code()) {
                case 1:
                    switch (model.getStatus()) {
                        case 1:
                            // Reached only with response_code 1 and status 1. Any other status
                            // leaves the screen open without setting a result.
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
