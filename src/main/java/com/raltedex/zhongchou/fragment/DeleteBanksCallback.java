/*
 * Handles the delete_bank response while a progress dialog covers the request. On response_code 1,
 * it requests the card list again and empties the adapter's selection.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class DeleteBanksCallback extends ModelCallBack<BaseModel>
{
	final BankCardListFragment	fragment;

	DeleteBanksCallback(BankCardListFragment bankCardListFragment)
	{
		super();
		fragment = bankCardListFragment;
	}

	private Dialog	progressDialog;

	@Override
	public void onFinish()
	{
		// Only onStart creates the dialog, so it is null if the request never started.
		if (progressDialog != null)
		{
			progressDialog.dismiss();
		}
	}

	@Override
	public void onStart()
	{
		progressDialog = DialogUtils.showProgressDialog("");
	}

	@Override
	public void onSuccessModel(BaseModel model)
	{
		if (!ResponseChecker.checkResponse(model))
		{
			switch (model.getResponse_code())
			{
			case 1:
				fragment.loadBanks();
				// loadBanks only posts a request, so the selection is cleared before the new list
				// arrives.
				fragment.adapter.getSelectedBanks().clear();
				break;

			default:
				break;
			}
		}
	}
}
