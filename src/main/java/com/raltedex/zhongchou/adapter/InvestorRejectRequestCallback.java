/*
 * Request callback for the reject request of InvestorApplyAdapter. It shows a progress dialog from
 * onStart until onFinish, and on success calls the adapter's listener.refresh() when the response
 * code is 1, so the list reloads with the new status.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * <pre>
 * 功能描述：拒绝按钮的请求回调
 * </pre>
 *
 */
class InvestorRejectRequestCallback extends ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    final InvestorApplyAdapter owner;

    InvestorRejectRequestCallback(InvestorApplyAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        // When the checker returns true, the callback stops here, so the list is not refreshed.
        if (ResponseChecker.checkResponse(model)) {
            return;
        }
        switch (model.getResponse_code()) {
            case 1:
                owner.listener.refresh();
                break;

            default:
                break;
        }
    }
}
