/*
 * Completes the lead-investor profile edit. A loading dialog spans the request. A code-1 reply
 * that passes ResponseChecker sets RESULT_OK and finishes EditLeadInvestorActivity.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * Answer of led_info_submit (edit): the server's message is shown by ResponseChecker; on code 1 the
 * screen returns RESULT_OK, so the list that opened it reloads, and closes.
 */
class EditLeadInvestorCallback extends ModelCallBack<BaseModel> {
    private Dialog dialog;
    final EditLeadInvestorActivity activity;

    EditLeadInvestorCallback(EditLeadInvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model) && model.getResponse_code() == 1) {
            // setResult comes before finish() so that the opener receives RESULT_OK. On any other
            // reply nothing is set and the editor stays open.
            activity.setResult(android.app.Activity.RESULT_OK);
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
