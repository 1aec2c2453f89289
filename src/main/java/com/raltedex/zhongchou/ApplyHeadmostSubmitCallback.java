/*
 * Handles the lead-investor application submit for ApplyHeadmostActivity. A loading dialog spans
 * onStart to onFinish. Only a reply that passes ResponseChecker and has code 1 closes the screen.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Answer of led_info_submit: the server's message is shown by ResponseChecker, and on code 1 the
 * application screen closes.
 */
class ApplyHeadmostSubmitCallback extends ModelCallBack<BaseModel> {
    private Dialog dialog;
    final ApplyHeadmostActivity activity;

    ApplyHeadmostSubmitCallback(ApplyHeadmostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        // Any other code, or a reply that ResponseChecker handles, leaves the form open with its
        // entries intact.
        if (!ResponseChecker.checkResponse(model) && model.getResponse_code() == 1) {
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
