/*
 * Handles the uc_carry_bank response for BankCardListFragment, both for the first load and for the
 * reload after a delete. A progress dialog spans the request. When the checker returns false and
 * response_code is 1, the returned cards replace the fragment's banks list and are pushed to the
 * adapter.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCarryBankActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class LoadBanksCallback extends ModelCallBack<UcCarryBankActModel>
{
	final BankCardListFragment	fragment;

	LoadBanksCallback(BankCardListFragment bankCardListFragment)
	{
		super();
		fragment = bankCardListFragment;
	}

	private Dialog	progressDialog;

	public void handleResult(UcCarryBankActModel model)
	{
		if (!ResponseChecker.checkResponse(model))
		{
			switch (model.getResponse_code())
			{
			case 1:
				// A null list leaves the shown cards as they are; otherwise banks is replaced
				// wholesale, not appended (an empty list clears the last deleted card).
				if (model.getBanks() != null)
				{
					fragment.banks.clear();
					fragment.banks.addAll(model.getBanks());

					fragment.adapter.refreshItems(fragment.banks);
				}
				break;

			default:
				break;
			}
		}
	}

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
	public void onSuccessModel(UcCarryBankActModel model)
	{
		handleResult((UcCarryBankActModel) model);
	}
}
