/*
 * Callback for the continue investor application request. It shows a loading dialog while the
 * request runs. Models with response code 1 that pass the response check go to the fragment's
 * handleEnquiryResponse rather than the apply handler, so this request leads to the enquiry
 * dialogs.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.LeadInvestorApplicationActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class LeadInvestorContinueCallback extends ModelCallBack<LeadInvestorApplicationActModel>
{
	private Dialog progressDialog;

	final EquityDetailUpFragment fragment;

	LeadInvestorContinueCallback(EquityDetailUpFragment fragment)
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
		progressDialog = DialogUtils.showLoading("");
	}

	@Override
	public void onSuccessModel(LeadInvestorApplicationActModel baseModel)
	{
		handleContinueResponse((LeadInvestorApplicationActModel) baseModel);
	}

	public void handleContinueResponse(LeadInvestorApplicationActModel model)
	{
		// Proceeds only when ResponseChecker.checkResponse returns false, and codes other than 1
		// are dropped without feedback.
		if (!ResponseChecker.checkResponse(model))
		{
			switch (model.getResponse_code())
			{
			case 1:
				// 成功
				fragment.handleEnquiryResponse(model);
				break;
			default:

				break;
			}
		}
	}
}
