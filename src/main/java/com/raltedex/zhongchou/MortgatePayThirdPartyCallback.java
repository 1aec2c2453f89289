/*
 * Handles the reply to a third-party mortgage payment. A progress dialog covers the request. When
 * the reply carries a non-empty dp_url, the payment page opens in the web view activity and this
 * screen closes.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.TgMortgatePayModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class MortgatePayThirdPartyCallback extends ModelCallBack<TgMortgatePayModel> {
    final MortgatePayActivity activity;
    /**
     * Shown in onStart and dismissed in onFinish if it was set.
     */
    private Dialog progressDialog;

    MortgatePayThirdPartyCallback(MortgatePayActivity activity) {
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
    public void onSuccessModel(TgMortgatePayModel model) {
        handleThirdPartyPay((TgMortgatePayModel) model);
    }

    public void handleThirdPartyPay(TgMortgatePayModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    String dp_url = model.getDp_url();
                    // TextUtils.isEmpty treats both null and "" as empty. In either case,
                    // response_code 1 does nothing and the payment screen stays open. With a URL
                    // present, the web view starts with the URL and a title, and then this
                    // activity finishes.
                    if (!TextUtils.isEmpty(dp_url)) {
                        Intent intent = new Intent(activity, ProjectDetailWebviewActivity.class);
                        intent.putExtra("extra_url", dp_url);
                        intent.putExtra("extra_title", "第三方充值");
                        activity.startActivity(intent);
                        activity.finish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
