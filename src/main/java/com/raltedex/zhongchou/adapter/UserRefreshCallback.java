/*
 * Handles the user-centre reload that comes before third-party payment for one order. A progress
 * dialog shows while the request runs. On a response with code 1 that
 * ResponseChecker.checkResponse does not flag, the new user model replaces the app-wide one, a
 * user-refresh event is posted on EventBus, and the adapter continues with handleThirdPartyPay for
 * the stored order.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.common.event.EventMessage;

import de.greenrobot.event.EventBus;

class UserRefreshCallback extends ModelCallBack<UcCenterActModel> {

    private Dialog dialog;
    final AccountOrderAdapter owner;
    private final UcCenterActModel userModel;
    private final Uc_accountActOrder_listModel orderModel;

    UserRefreshCallback(AccountOrderAdapter owner, UcCenterActModel userModel, Uc_accountActOrder_listModel orderModel) {
        super();
        this.owner = owner;
        this.userModel = userModel;
        this.orderModel = orderModel;
    }

    public void handleRefresh(UcCenterActModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1: {
                    // The password is copied from the earlier user model onto the new one before
                    // storing, so the stored model keeps it.
                    model.setUser_pwd(userModel.getUser_pwd());
                    App.getInstance().setUcCenterModel(model);
                    EventBus.getDefault().post(new EventMessage(null, EventType.EVENT_REFRESH_USER_SUCCESS.ordinal()));
                    // Runs last, so the app-wide model and event listeners are already updated
                    // when payment handling starts.
                    owner.handleThirdPartyPay(model, orderModel);
                    break;
                }
            }
        }
    }

    @Override
    public void onFinish() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        dialog = DialogUtils.showProgressDialog("");
    }

    @Override
    public void onSuccessModel(UcCenterActModel model) {
        handleRefresh((UcCenterActModel) model);
    }
}
