/*
 * Handles the server's reply to the institutional-investor certification post made by
 * InstitutionInvestorFragment. A loading dialog appears when the request starts and is dismissed
 * when it finishes. A qualifying reply opens FinalDecisionActivity and closes the fragment's
 * activity.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.FinalDecisionActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class CertificationCallback extends ModelCallBack<BaseModel>
{
	final InstitutionInvestorFragment owner;
	private Dialog progressDialog;

	CertificationCallback(InstitutionInvestorFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSuccessModel(BaseModel result)
	{
		// The final-decision screen opens only when checkResponse returns false and response_code
		// is exactly 1; any other reply leaves the form on screen.
		if (!ResponseChecker.checkResponse(result))
		{
			// 成功
			if (result.getResponse_code() == 1)
			{
				// 运行终审页面
				Intent intent = new Intent(owner.getActivity(),
						FinalDecisionActivity.class);
				intent.putExtra("extra_investor_status", 3);
				owner.getActivity().startActivity(intent);
				owner.getActivity().finish();
			}
		}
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
}
