/*
 * On response code 1, opens the returned pay_wap address in ProjectDetailWebviewActivity under the
 * "extra_url" extra. That activity is started for a result, so its outcome returns to
 * RecordPayActivity with request code 1. A loading dialog is shown from onStart to onFinish.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.RecordGoPayModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class RecordGoPayCallback extends ModelCallBack<RecordGoPayModel> {
	private Dialog dialog;
	
	final RecordPayActivity activity;
	
	RecordGoPayCallback(final RecordPayActivity a) {
		activity = a;
	}
	
	@Override
	public void onStart() {
		dialog = DialogUtils.showLoadingDialog("");
	}
	
	public void handleResponse(final RecordGoPayModel actModel) {
		if (!ResponseChecker.checkResponse(actModel)) {
			switch (actModel.getResponse_code()) {
			case 1:
				final String payUrl = actModel.getPay_wap();
				final Intent intent = new Intent(activity, ProjectDetailWebviewActivity.class);
				intent.putExtra("extra_url", payUrl);
				// Request code 1 is the value RecordPayActivity's onActivityResult receives for
				// this launch.
				activity.startActivityForResult(intent, 1);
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
	public void onSuccessModel(RecordGoPayModel model) {
		handleResponse((RecordGoPayModel) model);
	}
	
}
