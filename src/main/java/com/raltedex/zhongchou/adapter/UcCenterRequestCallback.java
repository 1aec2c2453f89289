/*
 * Completes requestUcCenterAndPay. A progress dialog is shown while the uc_center request runs and
 * removed in onFinish. On an accepted response the callback stores the refreshed user model
 * app-wide and announces the refresh on the EventBus. It then resumes the investment flow through
 * handleInvestClick with the row model it was built with.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Dialog;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

import de.greenrobot.event.EventBus;

class UcCenterRequestCallback extends ModelCallBack<UcCenterActModel> {

	final InvestorListAdapter owner;
	
	private final UcCenterActModel user;
	
	private final InvestorListModel model;
	
	private Dialog progressDialog;

	UcCenterRequestCallback(InvestorListAdapter owner,
			UcCenterActModel user, InvestorListModel model) {
		this.owner = owner;
		this.user = user;
		this.model = model;
	}
	
	@Override
	public void onSuccessModel(UcCenterActModel baseModel) {		
		handleResponse((UcCenterActModel) baseModel);
	}

	public void handleResponse(UcCenterActModel response) {
		// Proceeds only when ResponseChecker.checkResponse returns false and the code is 1;
		// otherwise the flow stops once the dialog closes.
		if (!ResponseChecker.checkResponse(response)
				&& response.getResponse_code() == 1) {
			// The password is copied from the previously cached model onto the new one before the
			// new one replaces it in App.
			response.setUser_pwd(user.getUser_pwd());
			App.getInstance().setUcCenterModel(response);
			// Posted with a null payload; only the event type identifies it.
			EventBus.getDefault().post(new EventMessage(null,
					EventType.EVENT_REFRESH_USER_SUCCESS.ordinal()));
			owner.handleInvestClick(response, model);
		}
	}

	@Override
	public void onFinish() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onStart() {
		progressDialog = DialogUtils.showProgressDialog("");
	}
}
