/*
 * Runs the check needed before a project can be started, with a loading dialog shown while the
 * request runs. A code-1 response may ask the user to bind a funding account or to complete
 * security details, and a failed request offers a retry. Each prompt takes the activity's
 * keyListener and cannot be cancelled, so the user must press one of its two buttons; those
 * listeners open the next screen, call checkAdd again or finish the activity.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.CheckAddActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.lidroid.xutils.exception.HttpException;

class CheckAddCallback extends ModelCallBack<CheckAddActModel> {
    private Dialog dialog;
    final InitiatesProjectsActivity activity;

    CheckAddCallback(InitiatesProjectsActivity activity) {
        this.activity = activity;
    }

    public void handleCheckAdd(CheckAddActModel model) {
        // This acts only when ResponseChecker.checkResponse returns false and the response code is
        // 1; any other response shows nothing.
        if (!ResponseChecker.checkResponse(model) && model.getResponse_code() == 1) {
            // Investor status 1 goes on to the status switch; any other value asks for security
            // details first.
            if (model.getUser_investor_status() == 1) {
                // Only status 2 prompts for binding; every other status returns without a dialog.
                switch (model.getStatus()) {
                    case 2:
                        Dialog dia = DialogUtils.showConfirmDialog("您还未绑定资金托管账户，无法发起项目，现在去绑定？", null, new BindAccountClickListener(this, model), new CheckAddCancelListener(this), "确定", "取消");
                        dia.setOnKeyListener(this.activity.keyListener);
                        dia.setCancelable(false);
                        dia.show();
                        break;
                    default:
                        return;
                }
            } else {
                Dialog dia = DialogUtils.showConfirmDialog("亲，您的安全信息还未完善，请先完善！", null, new SecurityInfoClickListener(this), new SecurityCancelClickListener(this), "确定", "取消");
                dia.setOnKeyListener(this.activity.keyListener);
                dia.setCancelable(false);
                dia.show();
            }
        }
    }

    @Override
    public void onSuccessModel(CheckAddActModel baseModel) {
        handleCheckAdd((CheckAddActModel) baseModel);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // The loading dialog is closed before the retry prompt is shown, so it does not stay
        // underneath that prompt.
        onFinish();
        Dialog dia = DialogUtils.showConfirmDialog("亲，加载信息失败!点击重新加载", null, new RetryLoadClickListener(this), new RetryCancelClickListener(this), "确定", "取消");
        dia.setOnKeyListener(this.activity.keyListener);
        dia.setCancelable(false);
        dia.show();
    }

    @Override
    public void onStart() {
        this.dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }
}
