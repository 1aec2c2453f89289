/*
 * Receives the parsed deal_update result that DealDynamicFragment requests and, if it passes its
 * checks, returns it to that fragment for display.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.DealUpdateActModel;
import com.raltedex.zhongchou.util.ResponseChecker;

class DealUpdateCallback extends ModelCallBack<DealUpdateActModel>
{
	final DealDynamicFragment fragment;

	DealUpdateCallback(DealDynamicFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccessModel(DealUpdateActModel resp)
	{
		this.handleResponse((DealUpdateActModel) resp);
	}

	public void handleResponse(DealUpdateActModel actModel)
	{
		// A true result from ResponseChecker.checkResponse stops handling; otherwise only
		// response_code 1 is passed on to showLogs.
		if (ResponseChecker.checkResponse(actModel))
			return;
		switch (actModel.getResponse_code()) {
			case 1:
				this.fragment.showLogs(actModel);
				break;
			default:
				break;
		}
	}
}
