/*
 * Drives one update check for AppUpgradeService. onStart shows a loading dialog when checkType is
 * 1, and onSuccessModel passes the response to handleUpgradeResult. onFinish dismisses any dialog
 * and stops the service. The progressDialog field links onStart to the later dismiss calls.
 */
package com.raltedex.zhongchou.service;

import android.app.Dialog;

import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.InitActUpgradeModel;

class UpgradeCheckCallback extends ModelCallBack<InitActUpgradeModel> {
	Dialog progressDialog;
	final AppUpgradeService service;

	UpgradeCheckCallback(AppUpgradeService localAppUpgradeService) {
		this.service = localAppUpgradeService;
		progressDialog = null;
	}

	public void handleUpgradeResult(InitActUpgradeModel model) {
		// The switch runs only when ResponseChecker.checkResponse returns false. Response codes
		// other than 0 and 1 are ignored.
		if (!ResponseChecker.checkResponse(model)) {
			switch (model.getResponse_code()) {
			case 0:
				// 检测失败
				ToastUtils.show("检查新版本失败!");
				break;
			case 1:
				if (!service.hasNewVersion(model)) {
					// When there is no new version, a message appears only if checkType is 1.
					// Other check types stay silent.
					if (service.checkType == 1) {

						ToastUtils.show("当前已是最新版本!");
					}
				} else {

					// The loading dialog is closed before the upgrade dialog opens. onFinish
					// dismisses it again, which has no effect on a dialog that is no longer
					// showing.
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					service.showUpgradeDialog(model);

				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFinish() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		service.stopSelf();
	}

	@Override
	public void onStart() {

		if (service.checkType == 1) {

			progressDialog = DialogUtils.showLoadingDialog("正在检测新版本...");
		}

	}

	@Override
	public void onSuccessModel(InitActUpgradeModel model) {
		InitActUpgradeModel upgradeModel = (InitActUpgradeModel) model;
		handleUpgradeResult(upgradeModel);
	}

}
