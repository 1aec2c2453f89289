/*
 * Handles the reply to the unfocus request posted by DealDetailUpFragment. A loading dialog is
 * shown in onStart and dismissed in onFinish. A response code of 1 shows the server's info text
 * and refreshes the hosting DealDetailActivity.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

/**
 * 取消关注操作的回调类
 * 
 */
class FocusDeleteCallback extends ModelCallBack<BaseModel> {
	private Dialog progressDialog;
	final DealDetailUpFragment fragment;

	FocusDeleteCallback(DealDetailUpFragment f) {
		fragment = f;
	}

	@Override
	public void onFinish() {
		// The null check covers onFinish arriving when onStart never created a dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		progressDialog = DialogUtils.showLoadingDialog("");
	}

	@Override
	public void onSuccessModel(BaseModel model) {
		// Stops early whenever ResponseChecker.checkResponse returns true.
		if (ResponseChecker.checkResponse(model)) {
			return;
		}
		switch (model.getResponse_code()) {
		case 1:
			// 成功时
			ToastUtils.show(model.getInfo());
			((DealDetailActivity) fragment.getActivity()).refresh();
			break;
		default:
			break;
		}
	}
}
