/*
 * Applies a pay-order response to PayOrderActivity. It stores the model on the activity and labels
 * or hides the pay button. When the order status is 1, it shows an alert whose confirm closes the
 * activity with RESULT_OK. A loading dialog spans the request from onStart to onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayOrderActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ViewUtils2;

class PayOrderCallback extends ModelCallBack<PayOrderActModel> {
	private Dialog dialog;
	
	final PayOrderActivity activity;
	
	PayOrderCallback(final PayOrderActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final PayOrderActModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			// Stored before the code check, so the activity holds the latest model even when the
			// code is not 1.
			activity.actModel = actModel;
			switch (actModel.getResponse_code()) {
			case 1:
				// The raw pay_money takes priority, and pay_money_format is used only when
				// pay_money is empty. When both are empty, the button keeps its previous text.
				if (!TextUtils.isEmpty(actModel.getPay_money())) {
					ViewUtils2.setText2(activity.payButton, "确定支付（￥" + actModel.getPay_money() + " )");
				} else if (!TextUtils.isEmpty(actModel.getPay_money_format())) {
					ViewUtils2.setText2(activity.payButton, "确定支付（" + actModel.getPay_money_format() + " )");
				}
				// 0 hides the button. Other values don't make it visible again.
				if (actModel.getShow_pay_btn() == 0) {
					activity.payButton.setVisibility(View.GONE);
				}
				
				if (actModel.getOrder_status() == 1) {
					// The listener receives this callback so it can reach the activity through its
					// activity field.
					CustomDialog.alert(actModel.getInfo(), "确定",
							new PayOrderConfirmListener(this));
				}
				break;
				
			default:
				break;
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
	public void onSuccessModel(PayOrderActModel model) {
		handleResponse((PayOrderActModel) model);
	}
	
}
