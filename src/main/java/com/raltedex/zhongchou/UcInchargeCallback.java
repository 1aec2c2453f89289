/*
 * Loads recharge data for UcInchargeActivity while a loading dialog is shown. onStart creates the
 * dialog and onFinish dismisses it if it exists. onSuccessModel delegates to onInchargeLoaded,
 * which binds a model with response_code 1 to the activity.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_InchargeActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class UcInchargeCallback extends ModelCallBack<Uc_InchargeActModel> {

    final UcInchargeActivity activity;
    private Dialog progressDialog;

    UcInchargeCallback(UcInchargeActivity activity){
        this.activity=activity;
    }

    public void onInchargeLoaded(final Uc_InchargeActModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {

                // The whole reply model is handed to bindModel; replies with other codes, or those
                // stopped by checkResponse, leave the screen as it was.
                activity.bindModel(actModel);

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccessModel(Uc_InchargeActModel model) {
        onInchargeLoaded((Uc_InchargeActModel) model);
    }
}
