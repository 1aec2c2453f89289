/*
 * Receives the pay_cart response for PayCartNormalFragment and shows a progress dialog while it
 * runs. On response code 1 it fills the fragment's points section first, then its balance and
 * payment-method section.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.PayCartActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class PayCartNormalCallback extends ModelCallBack<PayCartActModel>
{
	final PayCartNormalFragment fragment;
	private Dialog progressDialog;

	PayCartNormalCallback(PayCartNormalFragment payCartNormalFragment)
	{
		super();
		this.fragment = payCartNormalFragment;
	}

	public void handlePayCart(PayCartActModel actModel)
	{
		if (ResponseChecker.checkResponse(actModel))
		{
			return;
		}
		switch (actModel.getResponse_code())
		{
		case 1:
			// Points are bound first, so score and score_trade_number are already set if the
			// credit field's change listener fires during bindPayCart.
			fragment.bindPayCartScore(actModel);
			fragment.bindPayCart(actModel);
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
