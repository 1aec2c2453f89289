/*
 * Request callback for the uc_center call made by SupporterAdapter.checkAccountAndPay. It shows a
 * loading dialog while the request runs. On a successful response it stores the refreshed user
 * center model app-wide, posts a refresh event and hands the model to handleThirdPartyPay.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

import de.greenrobot.event.EventBus;

class UcCenterCallback extends ModelCallBack<UcCenterActModel> {
    final SupporterAdapter owner;
    private final UcCenterActModel ucCenter;
    private final Deal_item_listModel deal;
    /**
     * Set in onStart and dismissed in onFinish if present.
     */
    private Dialog progressDialog;

    UcCenterCallback(SupporterAdapter owner, UcCenterActModel ucCenter,
                     Deal_item_listModel deal) {
        super();
        this.owner = owner;
        this.ucCenter = ucCenter;
        this.deal = deal;
    }

    public void handleUcCenter(UcCenterActModel model) {
        // The model is used only when checkResponse returns false and the response code is 1.
        // Otherwise nothing further happens.
        if (!ResponseChecker.checkResponse(model)) {
            if (model.getResponse_code() == 1) {
                // Copies the password from the cached model onto the fresh one before it replaces
                // the cached copy.
                model.setUser_pwd(ucCenter.getUser_pwd());// 记住用户密码
                App.getInstance().setUcCenterModel(model);// 设置个人中心
                EventBus.getDefault().post(
                        new EventMessage(null, EventType.EVENT_REFRESH_USER_SUCCESS.ordinal()));// 刷新个人中心

                // Called after the app-wide model is replaced, because handleThirdPartyPay reads
                // acct_url from the app-wide model.
                owner.handleThirdPartyPay(model, deal);
            }

        }
    }

    @Override
    public void onFinish() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        progressDialog = DialogUtils.showLoading("");
    }

    @Override
    public void onSuccessModel(UcCenterActModel model) {
        handleUcCenter((UcCenterActModel) model);
    }

}
