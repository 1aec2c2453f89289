/*
 * Tracks one add-bank-card request. A progress dialog is shown in onStart and dismissed in
 * onFinish. The success handler shows the server message and closes the activity once the server
 * confirms the card.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class AddBankCardCallback extends ModelCallBack<BaseModel> {
    final AddBankCardActivity activity;
    /**
     * Assigned in onStart; the null check in onFinish covers the case where it was never set.
     */
    private Dialog progressDialog;

    AddBankCardCallback(AddBankCardActivity activity) {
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
            // The info toast appears for every response that passes the checker, before the code
            // is examined, so unsuccessful replies show their message too.
            ToastUtils.show(model.getInfo());
            switch (model.getResponse_code()) {
                case 1:
                    switch (model.getStatus()) {
                        case 1:
                            // With response_code 1 and status 1, the activity returns result code
                            // 1 (not Activity.RESULT_OK) and closes. Any other pair, such as code
                            // 1 with status 0, leaves the screen open after the toast.
                            activity.setResult(1);
                            activity.finish();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
