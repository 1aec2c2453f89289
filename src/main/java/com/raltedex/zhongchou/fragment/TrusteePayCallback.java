/*
 * Request callback for TrusteePayFragment's pay_cart call. It shows a progress dialog when the
 * request starts and dismisses it when it finishes. On success it passes the reply to
 * showCollotion, which builds the channel list.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class TrusteePayCallback extends ModelCallBack<PayCartActModel> {
    private Dialog progressDialog;
    final TrusteePayFragment fragment;

    TrusteePayCallback(TrusteePayFragment tf) {
        fragment = tf;
    }

    public void handlePayCart(PayCartActModel model) {
        // The reply is acted on only when ResponseChecker.checkResponse returns false and the
        // response code is 1.
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    fragment.showCollotion(model);
                    break;
            }
        }
    }

    @Override
    public void onFinish() {
        // The null check covers onFinish arriving when onStart never created the dialog.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel(PayCartActModel model) {
        handlePayCart((PayCartActModel) model);
    }
}
