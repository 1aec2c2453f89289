/*
 * Callback for the lead investor application request posted by EquityDetailUpFragment. A loading
 * dialog is shown when the request starts and dismissed when it finishes. A model that passes the
 * response check with response code 1 goes to the fragment's handleApplyResponse, and other codes
 * are ignored.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.LeadInvestorApplicationActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class LeadInvestorApplyCallback extends ModelCallBack<LeadInvestorApplicationActModel>
{
	private Dialog progressDialog;
	final EquityDetailUpFragment fragment;

	LeadInvestorApplyCallback(EquityDetailUpFragment fragment)
	{
		super();
		this.fragment = fragment;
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
	public void onStart()
	{
		// Kept in a field so onFinish can dismiss it; onFinish checks for null in case onStart
		// never ran.
		progressDialog = DialogUtils.showLoading("");
	}

	@Override
	public void onSuccessModel(LeadInvestorApplicationActModel baseModel)
	{
		handleApplyResponse((LeadInvestorApplicationActModel) baseModel);
	}

	public void handleApplyResponse(LeadInvestorApplicationActModel model)
	{
		if (!ResponseChecker.checkResponse(model))
		{
			switch (model.getResponse_code())
			{
			case 1:
				// 成功
				fragment.handleApplyResponse(model);
				break;
			default:

				break;
			}
		}
	}
}
