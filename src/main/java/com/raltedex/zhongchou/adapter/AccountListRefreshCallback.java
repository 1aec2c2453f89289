/*
 * Callback for a request started from AccountOrderAdapter. A progress dialog is shown while the
 * request runs and dismissed when it finishes. When ResponseChecker.checkResponse returns false,
 * the server's info text is toasted for any response code, and code 1 also asks the list screen to
 * reload.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.UcAccountListActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

/**
 * Handles a request from the order list; the reload cast requires the adapter's activity to be a
 * UcAccountListActivity.
 */
class AccountListRefreshCallback extends ModelCallBack<BaseModel> {

    private Dialog dialog;
    final AccountOrderAdapter owner;

    AccountListRefreshCallback(AccountOrderAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        // The dialog is kept in a field so onFinish closes the same one; onFinish checks for null
        // in case no dialog was shown.
        dialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            ToastUtils.show(model.getInfo());
            switch (model.getResponse_code()) {
                case 1: {
                    ((UcAccountListActivity) owner.activity).reload();
                    break;
                }
                default: {

                }
            }
        }
    }
}
