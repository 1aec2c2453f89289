/*
 * Handles the pay-cart response. A loading dialog is shown in onStart and dismissed in onFinish.
 * On success the model goes to one of two activity methods, chosen when the callback is built.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class PayCartCallback extends ModelCallBack<PayCartActModel> {
	private Dialog dialog;
	
	final PayCartActivity activity;
	/**
	 * Set by the caller: true sends code-1 responses to loadConsigneeList, false sends them to
	 * showPayCart.
	 */
	private final boolean useAltFlow;
	
	PayCartCallback(final PayCartActivity a, final boolean useAlt2) {
		activity = a;
		useAltFlow = useAlt2;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final PayCartActModel actModel) {
		// Handling goes on only when checkResponse returns false, and only response code 1 is
		// acted on.
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				if(useAltFlow){
					activity.loadConsigneeList(actModel);
				} else {
					activity.showPayCart(actModel);
				}
				break;

			default:
				break;
			}

		}
	}
	
	@Override
	public void onFinish() {
		// The dialog is assigned only in onStart, hence the null check.
		if (dialog != null) {
			dialog.dismiss();
		}
	}
	
	@Override
	public void onSuccessModel(PayCartActModel model) {
		handleResponse((PayCartActModel) model);
	}
	
}
