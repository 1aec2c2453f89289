/*
 * Callback for the uc_account_delfocus request sent by EquityDetailUpFragment. It shows a loading
 * dialog while the request runs. On response code 1, after the response check, it toasts the
 * server info and asks the host activity to refresh.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class UnfocusCallback extends ModelCallBack<BaseModel>
{
	private Dialog progressDialog;

	final EquityDetailUpFragment fragment;

	UnfocusCallback(EquityDetailUpFragment fragment)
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
	public void onSuccessModel(BaseModel baseModelt)
	{
		if (!ResponseChecker.checkResponse(baseModelt))
		{
			switch (baseModelt.getResponse_code())
			{
			case 1:
				ToastUtils.show(baseModelt.getInfo());
				((EquityDetailActivity) fragment.getActivity()).refresh();
				break;
			default:

				break;
			}
		}
	}
}
