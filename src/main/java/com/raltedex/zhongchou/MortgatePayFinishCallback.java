/*
 * Handles the reply to a mortgage payment submission, with a progress dialog shown in onStart and
 * dismissed in onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

/** 
 * 
 * 请求成功后关闭当前页面
 *
 */
class MortgatePayFinishCallback extends ModelCallBack<BaseModel> {
    final MortgatePayActivity activity;
    private Dialog progressDialog;

    MortgatePayFinishCallback(MortgatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            // Only response_code 1 closes the activity. Status is not read, and no result code is
            // set for the caller.
            switch (model.getResponse_code()) {
                case 1:
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }
    
}
