/*
 * Handles the go_pay response for PayCartNormalFragment. A progress dialog is shown for the length
 * of the request, and a response with code 1 opens the pay-order screen with the password the
 * fragment captured during validation.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.GopayActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class GopayNormalCallback extends ModelCallBack<GopayActModel>
{
	private Dialog progressDialog;
	final PayCartNormalFragment fragment;

	GopayNormalCallback(PayCartNormalFragment payCartNormalFragment)
	{
		super();
		this.fragment = payCartNormalFragment;
	}

	public void handleGopay(GopayActModel actModel)
	{
		// When ResponseChecker flags the response, nothing else runs, and codes other than 1 are
		// ignored as well.
		if (ResponseChecker.checkResponse(actModel))
		{
			return;
		}
		switch (actModel.getResponse_code())
		{
		case 1:
			// validateInput set strPaypassword just before requestGoPay sent this request.
			fragment.openPayOrder(actModel, fragment.strPaypassword);
			break;

		default:
			break;
		}
	}

	@Override
	public void onStart()
	{
		progressDialog = DialogUtils.showProgressDialog("");
	}

	@Override
	public void onFinish()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	@Override
	public void onSuccessModel(GopayActModel model)
	{
		handleGopay((GopayActModel) model);
	}
}
