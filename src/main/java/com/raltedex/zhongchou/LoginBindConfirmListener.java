/*
 * Handles the confirm choice of the account-binding dialog. It opens the binding page in the web
 * view activity, then completes the login with the model and account captured at construction.
 */
package com.raltedex.zhongchou;

import android.content.Intent;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

class LoginBindConfirmListener implements CustomDialog.OnConfirmListener
{
    final LoginActivity activity;
    private final UcCenterActModel ucCenterModel;
    private final String account;

    LoginBindConfirmListener(LoginActivity activity, UcCenterActModel ucCenterModel,
            String account)
    {
        this.activity = activity;
        this.ucCenterModel = ucCenterModel;
        this.account = account;
    }

    @Override
    public void onConfirmListener()
    {
        // The page URL comes from the model's acct_url. The web view is started first, and
        // finishLogin runs right after it in the same call.
        Intent intent = new Intent(activity, ProjectDetailWebviewActivity.class);
        intent.putExtra("extra_url", ucCenterModel.getAcct_url());
        intent.putExtra("extra_title", "绑定第三方托管账号");
        activity.startActivity(intent);
        activity.finishLogin(ucCenterModel, account);
    }
}
