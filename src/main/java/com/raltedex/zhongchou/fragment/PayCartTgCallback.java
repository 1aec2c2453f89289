/*
 * Receives the pay_cart response for PayCartTgFragment while a progress dialog is shown. When the
 * response code is 1, it hands the model to bindCollotion, which builds the list of choices.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class PayCartTgCallback extends ModelCallBack<PayCartActModel>
{
	private Dialog progressDialog;
	final PayCartTgFragment fragment;

	PayCartTgCallback(PayCartTgFragment payCartTgFragment)
	{
		super();
		this.fragment = payCartTgFragment;
	}

	public void handlePayCart(PayCartActModel actModel)
	{
		// A response flagged by ResponseChecker, or any code other than 1, leaves the fragment's
		// radio list untouched.
		if (ResponseChecker.checkResponse(actModel))
		{
			return;
		}
		switch (actModel.getResponse_code())
		{
		case 1:
			fragment.bindCollotion(actModel);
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
	public void onSuccessModel(PayCartActModel model)
	{
		handlePayCart((PayCartActModel) model);
	}
}
