/*
 * Handles the user-center reply that follows a login. A progress dialog covers the request. A
 * reply with response_code 1 is passed, together with the account given at construction, to
 * LoginActivity.handleLoginSuccess.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class LoginUcCenterCallback extends ModelCallBack<UcCenterActModel>
{
    final LoginActivity activity;
    /**
     * Not read from the reply; this is the account given at construction, forwarded unchanged to
     * handleLoginSuccess.
     */
    private final String account;
    private Dialog progressDialog;

    LoginUcCenterCallback(LoginActivity activity, String account)
    {
        this.activity = activity;
        this.account = account;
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
    public void onSuccessModel(UcCenterActModel model)
    {
        handleUcCenter((UcCenterActModel) model);
    }
    
    public void handleUcCenter(UcCenterActModel model) {
        // The reply is handled only when ResponseChecker.checkResponse returns false. Any
        // response_code other than 1 is then ignored.
        if (!ResponseChecker.checkResponse(model))
        {
            switch (model.getResponse_code()) {
                case 1:
                    activity.handleLoginSuccess(model, account);
                    break;
                default:
                    break;
            }
        }
    }

}
