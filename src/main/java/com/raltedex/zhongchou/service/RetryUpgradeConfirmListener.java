/*
 * Confirm handler that restarts the download by calling startDownload on the AppUpgradeService it
 * was built with.
 */
package com.raltedex.zhongchou.service;

import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class RetryUpgradeConfirmListener implements OnConfirmListener {
	final AppUpgradeService service;

	RetryUpgradeConfirmListener(AppUpgradeService localAppUpgradeService) {
		this.service = localAppUpgradeService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener#
	 * onConfirmListener()
	 */
	@Override
	public void onConfirmListener() {
		service.startDownload();
	}

}
