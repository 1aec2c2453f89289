/*
 * Handles a RegisterActivity request response, with a loading dialog from onStart to onFinish. On
 * code 1 it starts the tick work of the activity's send-code button.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class RegisterCallback extends ModelCallBack<BaseModel> {
	private Dialog dialog;
	
	final RegisterActivity activity;
	
	RegisterCallback(final RegisterActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	@Override
	public void onSuccessModel(final BaseModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				// Only a code-1 response starts ticking. Other codes leave the button as it was.
				activity.sendMobileCodeButton.startTickWork();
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
}
