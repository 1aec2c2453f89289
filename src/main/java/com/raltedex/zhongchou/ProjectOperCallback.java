/*
 * Handles the response to a project operation. A loading dialog is shown from onStart to onFinish,
 * and ProjectOperActivity is finished when the response code is 1.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ProjectOperCallback extends ModelCallBack<BaseModel> {
	private Dialog dialog;

	final ProjectOperActivity activity;

	ProjectOperCallback(final ProjectOperActivity a) {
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
			// Only code 1 closes the screen. Other codes keep the activity open.
			case 1:
				activity.finish();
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
