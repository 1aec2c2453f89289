/*
 * Handles the reply to an order detail action. A progress dialog is shown in onStart and dismissed
 * in onFinish, and a successful reply closes the screen.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class OrderdetailCallback extends ModelCallBack<BaseModel> {
    final OrderdetailActivity activity;
    private Dialog progressDialog;

    OrderdetailCallback(OrderdetailActivity activity) {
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
            // Unlike the status-checking callbacks, response_code 1 alone is enough to return
            // Activity.RESULT_OK and finish. Status is never read.
            switch (model.getResponse_code()) {
                case 1:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                default:
                    break;
            }
        }
    }
}
