/*
 * Receives the parsed deal_support result that DealSupportFragment requests and, when it passes
 * its checks, gives it back to that fragment to render.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.Deal_supportActModel;
import com.raltedex.zhongchou.util.ResponseChecker;

class DealSupportCallback extends ModelCallBack<Deal_supportActModel>
{
	final DealSupportFragment fragment;

	DealSupportCallback(DealSupportFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onSuccessModel(Deal_supportActModel resp)
	{
		this.handleResponse((Deal_supportActModel) resp);
	}

	public void handleResponse(Deal_supportActModel actModel)
	{
		// When ResponseChecker.checkResponse returns true the response is dropped; otherwise only
		// response_code 1 calls showSupportData.
		if (ResponseChecker.checkResponse(actModel))
			return;
		switch (actModel.getResponse_code()) {
			case 1:
				this.fragment.showSupportData(actModel);
				break;
			default:
				break;
		}
	}
}
