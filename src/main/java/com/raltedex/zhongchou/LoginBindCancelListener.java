/*
 * Handles the cancel choice of the account-binding dialog. It skips binding and completes the
 * login through finishLogin, using the user-center model and account captured when the listener
 * was built.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.act.UcCenterActModel;

class LoginBindCancelListener implements CustomDialog.OnCancelsListener{
    final LoginActivity activity;
    private final UcCenterActModel ucCenterModel;
    private final String account;

    LoginBindCancelListener(LoginActivity activity, UcCenterActModel ucCenterModel,
            String account)
    {
        this.activity = activity;
        this.ucCenterModel = ucCenterModel;
        this.account = account;
    }

    @Override
    public void onCancelListener()
    {
        activity.finishLogin(ucCenterModel, account);
    }
}
