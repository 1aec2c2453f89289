/*
 * Loads the user's settings for the security-information screen. A loading dialog covers the
 * request. The response model is stored on activity.settingsModel, and on response code 1
 * bindSettings is called to show it.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcSettingsActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class SecurityInformationCallback extends
        ModelCallBack<UcSettingsActModel> {
    private Dialog progressDialog;

    public void onSettingsLoaded(
            UcSettingsActModel actModel) {
        if (ResponseChecker
                .checkResponse(actModel))
            return;
        // The model is stored before the code is checked. So settingsModel is replaced even when
        // the code is not 1, and in that case bindSettings is skipped.
        activity.settingsModel = actModel;
        switch (activity.settingsModel
                .getResponse_code()) {
            case 1:
                activity.bindSettings();
                break;
        }
    }

    @Override
    public void onFinish() {
        // The dialog is set only in onStart, so onFinish checks it for null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoading("");
    }

    SecurityInformationCallback(
            SecurityInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccessModel(
            UcSettingsActModel actModel) {
        onSettingsLoaded((UcSettingsActModel) actModel);
    }

    final SecurityInformationActivity activity;
}
