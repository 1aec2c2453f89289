/*
 * Callback for the user-center request made during registration. onSuccessModel hands the model to
 * onUcCenterLoaded. On response code 1, that method logs in with the model and the activity's
 * stored userPwd, then finishes the activity.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class RegisterUcCenterCallback extends
        ModelCallBack<UcCenterActModel> {
    public void onUcCenterLoaded(UcCenterActModel actModel) {
        if (ResponseChecker.checkResponse(actModel))
            return;
        switch (actModel.getResponse_code()) {
            case 1:
                activity.loginAndFinish(actModel, activity.userPwd);
                break;

            // Any other response code is ignored and leaves the registration screen open.
            default:
                break;
        }
    }

    RegisterUcCenterCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessModel(UcCenterActModel actModel) {
        onUcCenterLoaded((UcCenterActModel) actModel);
    }

    final RegisterActivity activity;
}
