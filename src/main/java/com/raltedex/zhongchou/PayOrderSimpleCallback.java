/*
 * Follows the same request lifecycle as PayOrderCallback: a loading dialog from onStart to
 * onFinish, the model stored on the activity, and the pay button labelled or hidden on code 1. It
 * differs in two places. Only pay_money feeds the label. The status-1 alert uses
 * PayOrderCreditDialogListener, which may open the account list before finishing.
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

class PayOrderSimpleCallback extends ModelCallBack<PayOrderActModel> {
	private Dialog dialog;
	
	final PayOrderActivity activity;
	
	PayOrderSimpleCallback(final PayOrderActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final PayOrderActModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			activity.actModel = actModel;
			switch (actModel.getResponse_code()) {
			case 1:
				// With an empty pay_money the button keeps its previous text, because no formatted
				// fallback is tried here.
				if (!TextUtils.isEmpty(actModel.getPay_money())) {
					ViewUtils2.setText2(activity.payButton, "确定支付（￥" + actModel.getPay_money() + " )");
				}
				if (actModel.getShow_pay_btn() == 0) {
					activity.payButton.setVisibility(View.GONE);
				}
				
				if (actModel.getOrder_status() == 1) {
					CustomDialog.alert(actModel.getInfo(), "确定",
							new PayOrderCreditDialogListener(this));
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
