/*
 * Applies the add-bank reply to AddBankCardActivity by writing the bank list and the holder's name
 * into the activity. A progress dialog is opened in onStart and dismissed in onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.UcCarryBankActUcAddBankAct2Model;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ViewUtils2;

/**
 * Reply to uc_carry_bank/add_bank: the banks the picker offers and the account holder's name.
 */
class AddBankCardInfoCallback extends ModelCallBack<UcCarryBankActUcAddBankAct2Model> {
    final AddBankCardActivity activity;
    /**
     * This stays null until onStart runs, which is why onFinish checks it before dismissing.
     */
    private Dialog progressDialog;

    AddBankCardInfoCallback(AddBankCardActivity activity) {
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
    public void onSuccessModel(UcCarryBankActUcAddBankAct2Model model) {
        // A true result from ResponseChecker ends handling here. Only code 1 changes the screen;
        // any other code leaves it as it was.
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    // The activity's bankList now refers to the model's own list, which the bank
                    // picker reads later.
                    activity.bankList = model.getBank_list();
                    ViewUtils2.setText2(activity.tvAccountName, model.getIdentify_name());
                    break;
                default:
                    break;
            }
        }
    }
}
