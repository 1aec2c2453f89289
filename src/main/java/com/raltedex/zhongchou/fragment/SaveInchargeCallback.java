/*
 * Handles the uc_save_incharge response for RechargeFragment, showing a loading dialog in onStart
 * and dismissing it in onFinish. On code 1, pay_type decides the next step. "1" opens the returned
 * pay_wap address in ProjectDetailWebviewActivity, "2" only closes the recharge activity, and any
 * other or missing type does nothing.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Uc_Save_InchargeActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class SaveInchargeCallback extends ModelCallBack<Uc_Save_InchargeActModel> {

	final RechargeFragment fragment;

	SaveInchargeCallback(RechargeFragment fragment) {
		super();
		this.fragment = fragment;
	}

	private Dialog loadingDialog;

	public void onSaveInchargeModel(Uc_Save_InchargeActModel model) {
		if (!ResponseChecker.checkResponse(model)) {
			switch (model.getResponse_code()) {
			case 1:
				if (model.getResponse_code() == 1) {
					if (model.getPay_type() != null) {
						if ("1".equals(model.getPay_type())) {
							if (model.getPay_wap() != null) {
								Intent intent = new Intent(fragment
										.getActivity(),
										ProjectDetailWebviewActivity.class);
								intent.putExtra("extra_url",
										model.getPay_wap());
								intent.putExtra("extra_title", "在线充值");
								// The web view is started before the host activity is finished, so
								// the user ends up on the payment page. A null pay_wap skips both
								// steps.
								fragment.startActivity(intent);

								fragment.getActivity().finish();
							}
						} else if ("2".equals(model.getPay_type())) {
							fragment.getActivity().finish();
						}
					}
				}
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
	public void onSuccessModel(Uc_Save_InchargeActModel model) {
		onSaveInchargeModel(model);
	}
}
