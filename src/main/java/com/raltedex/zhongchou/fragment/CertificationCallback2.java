/*
 * Handles the reply to the investor certification post. It shows a loading dialog while the
 * request runs. On response code 1 it opens FinalDecisionActivity with extra_investor_status set
 * to 3 and then closes the hosting activity.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.FinalDecisionActivity;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class CertificationCallback2 extends
		ModelCallBack<BaseModel>
{

	private Dialog loadingDialog;
	final InvestorCertificationFragment fragment;

	CertificationCallback2(InvestorCertificationFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onFinish()
	{
		// The field is still null if onStart never ran, so the dialog is dismissed only when one
		// was shown.
		if (loadingDialog != null)
		{
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onStart()
	{
		loadingDialog = DialogUtils.showLoading("");
	}

	@Override
	public void onSuccessModel(BaseModel model)
	{
		if (ResponseChecker.checkResponse(model))
		{
			return;
		}
		switch (model.getResponse_code())
		{
		case 1:
			// 跳转到审批状态界面
			fragment.getActivity()
					.startActivity(
							new Intent(fragment.getActivity(),
									FinalDecisionActivity.class)
									.putExtra(
											"extra_investor_status",
											3));
			// Finishing after starting the next screen removes the certification form from the
			// back stack.
			fragment.getActivity().finish();
			break;
		}
	}
}
