/*
 * Handles the payment-method list response for RecordPayActivity. A loading dialog covers the
 * request, and on response code 1 the payment list is handed to showPayWays.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.RecordPayActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class RecordPayListCallback extends ModelCallBack<RecordPayActModel> {
	private Dialog dialog;
	
	final RecordPayActivity activity;
	
	RecordPayListCallback(final RecordPayActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final RecordPayActModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				// The list is passed without a null or empty check, so showPayWays decides how an
				// empty result is shown.
				activity.showPayWays(actModel.getPayment_list());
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
	public void onSuccessModel(RecordPayActModel model) {
		handleResponse((RecordPayActModel) model);
	}
	
}
