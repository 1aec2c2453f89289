/*
 * Handles the reply to a password change from UcSavePwdActivity. A loading dialog is shown in
 * onStart and dismissed in onFinish. On failure, ActRequests.handleFailure runs and then onFinish
 * is called directly so the dialog closes. On response_code 1 the new password is written into
 * App's cached user-center model and the screen finishes with RESULT_OK.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.exception.HttpException;

class UcSavePwdCallback extends ModelCallBack<BaseModel> {

    final UcSavePwdActivity pwdActivity;

    private Dialog progressDialog;

    UcSavePwdCallback(UcSavePwdActivity pwdActivity){
        this.pwdActivity=pwdActivity;
    }

    @Override
    public void onFailure(HttpException exception, String strMsg) {
        ActRequests.handleFailure(null);
        // Calling onFinish here dismisses the dialog created in onStart when the request fails.
        onFinish();
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    @Override
    public void onSuccessModel(BaseModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {

                ToastUtils.show("密码修改成功");
                // 更新本地保存的密码
                UcCenterActModel userCenterModel = App.getInstance().getUcCenterModel();
                // Takes the cached user-center model, sets the activity's newPwd on it and stores
                // it back through setUcCenterModel.
                userCenterModel.setUser_pwd(pwdActivity.newPwd);
                App.getInstance().setUcCenterModel(userCenterModel);

                // RESULT_OK, unlike the back button's result code 1, tells the caller that the
                // change succeeded.
                pwdActivity.setResult(Activity.RESULT_OK);
                pwdActivity.finish();

                break;
            }
            default:
                break;
        }
    }
}
