/*
 * Handles the pay_cart response for StockContinuePayFragment. On code 1 it passes the whole model
 * to showCollotions, which builds the payment choices; any other code is ignored. A loading dialog
 * is shown when the request starts and dismissed when it finishes.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class PayCartCallback3 extends ModelCallBack<PayCartActModel> {

	final StockContinuePayFragment fragment;

	PayCartCallback3(StockContinuePayFragment fragment) {
		super();
		this.fragment = fragment;
	}

	private Dialog loadingDialog;

	public void onPayCartModel(PayCartActModel model) {
		if (!ResponseChecker.checkResponse(model)) {
			switch (model.getResponse_code()) {
			case 1:
				fragment.showCollotions(model);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFinish() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		loadingDialog = DialogUtils.showLoadingDialog("");
	}

	@Override
	public void onSuccessModel(PayCartActModel model) {
		onPayCartModel(model);
	}
}
