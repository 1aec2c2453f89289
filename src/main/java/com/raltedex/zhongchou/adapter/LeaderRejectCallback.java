/*
 * Handles the response to a lead rejection request. A loading dialog is created in onStart and
 * dismissed in onFinish. onSuccessModel asks the adapter's DataUpdateListener to refresh when
 * ResponseChecker.checkResponse returns false and the response code is 1.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/**
 * 领投拒绝回调
 */
class LeaderRejectCallback extends ModelCallBack<BaseModel> {
    private Dialog dialog;
    final LeaderApplyAdapter adapter;

    LeaderRejectCallback(LeaderApplyAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onFinish() {
        // The null check skips dismissal when onStart never stored a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel result) {
        if (!ResponseChecker.checkResponse(result)) {
            // Any code other than 1 leaves the list as it is.
            switch (result.getResponse_code()) {
                case 1:
                    adapter.callback.refresh();
                    break;
                default:
                    break;
            }
        }
    }
}
