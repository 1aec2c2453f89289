/*
 * Request callback for an InvestorApplyAdapter3 approval. onStart shows a progress dialog and
 * onFinish closes it. onSuccessModel shows the server's info text and asks the owner's listener to
 * refresh when the response code is 1.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

/**
 * <pre>
 * 功能描述：通过按钮的请求回调
 * </pre>
 *
 */
class ApplyPassRequestCallback extends ModelCallBack<BaseModel> {
    private Dialog progressDialog;

    final InvestorApplyAdapter3 owner;

    ApplyPassRequestCallback(InvestorApplyAdapter3 adapter) {
        owner = adapter;
    }

    @Override
    public void onFinish() {
        // The null check covers onFinish arriving without a prior onStart having created the
        // dialog.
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
        // When ResponseChecker.checkResponse returns true, the response is handled no further:
        // there is no toast and no refresh.
        if (ResponseChecker.checkResponse(model)) {
            return;
        }
        ToastUtils.show(model.getInfo());
        switch (model.getResponse_code()) {
            case 1:
                owner.listener.refresh();
                break;

            default:
                break;
        }
    }

}
