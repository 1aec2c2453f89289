/*
 * Handles the project deletion response, keeping a loading dialog open for the length of the
 * request and acting on the server status.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.ReturnSettingListActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class DeleteProjectCallback extends ModelCallBack<BaseModel> {
    final ReturnSettingAdapter adapter;

    private Dialog progressDialog;

    DeleteProjectCallback(ReturnSettingAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void onFinish() {
        // The null check covers onFinish arriving without a prior onStart.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel response) {
        // Acts only when ResponseChecker.checkResponse returns false: the server info is shown as
        // a toast, and status 1 makes the host list reload.
        if (!ResponseChecker.checkResponse(response)) {
            ToastUtils.show(response.getInfo());
            switch (response.getStatus()) {
                case 1:
                    ((ReturnSettingListActivity) adapter.activity).reload();
                    break;
                default:
                    break;
            }
            return;
        }
    }
}
