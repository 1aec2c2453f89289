/*
 * Handles the response to RechargeFragment's uc_incharge request. Code 0 shows the server's info
 * text as a toast, and code 1 with a non-empty payment_list passes that list to showPaymentList. A
 * loading dialog appears in onStart and is dismissed in onFinish, so each request needs its own
 * callback instance.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_InchargeActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class InchargeListCallback extends ModelCallBack<Uc_InchargeActModel> {

	final RechargeFragment fragment;

	InchargeListCallback(RechargeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	private Dialog loadingDialog;

	public void onInchargeModel(Uc_InchargeActModel model) {
		if (!ResponseChecker.checkResponse(model)) {
			switch (model.getResponse_code()) {
			case 0:
				ToastUtils.show(model.getInfo());
				break;
			case 1:
				if (model.getPayment_list() != null
						&& model.getPayment_list().size() > 0) {
					fragment.showPaymentList(model.getPayment_list());
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFinish() {
		// This guards against onFinish arriving without onStart having stored a dialog.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		loadingDialog = DialogUtils.showLoadingDialog("");
	}

	@Override
	public void onSuccessModel(Uc_InchargeActModel model) {
		onInchargeModel(model);
	}
}
