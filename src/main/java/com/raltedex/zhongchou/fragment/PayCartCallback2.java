/*
 * Handles the pay_cart reply for ContinuePayFragment by showing a loading dialog on start and
 * dismissing it on finish. When ResponseChecker.checkResponse returns false and response_code is
 * 1, it calls setupScorePayment and then bindPayCart; other codes are ignored.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class PayCartCallback2 extends ModelCallBack<PayCartActModel> {
    /**
     * Held so that onFinish can dismiss the dialog created in onStart; null if onStart never ran.
     */
    private Dialog loadingDialog;
    final ContinuePayFragment owner;

    PayCartCallback2(ContinuePayFragment continuepayfragment) {
        owner = continuepayfragment;
    }

    public void handlePayCart(PayCartActModel model) {
        if (!ResponseChecker.checkResponse(model))
            switch (model.getResponse_code()) {
                default:
                    break;
                case 1:
                    owner.setupScorePayment(model);
                    owner.bindPayCart(model);
                    break;
            }
    }

    @Override
    public void onFinish() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        loadingDialog = DialogUtils.showLoading("");
    }

    @Override
    public void onSuccessModel(PayCartActModel basemodel) {
        handlePayCart((PayCartActModel) basemodel);
    }

}
