/*
 * Callback for an examine request tied to InvestorApplyAdapter2. A loading dialog stays up from
 * onStart to onFinish. When the model passes through ResponseChecker with response code 1, the
 * adapter's callback refreshes the list.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ExamineResultCallback extends ModelCallBack<BaseModel> {

    private Dialog dialog;
    final InvestorApplyAdapter2 adapter;


    ExamineResultCallback(InvestorApplyAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // Stored so that onFinish closes the dialog opened here; the null check there covers the
        // case where onStart did not run.
        dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel baseModel) {
        // Any code other than 1 leaves the list as it is. Nothing here runs when checkResponse
        // returns true.
        if (!ResponseChecker.checkResponse(baseModel)) {

            switch (baseModel.getResponse_code()) {
                default:
                    break;
                case 1:
                    adapter.callback.refresh();
                    break;
            }
        }
    }
}
