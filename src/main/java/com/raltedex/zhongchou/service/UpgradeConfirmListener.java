/*
 * Confirm handler that starts the download by calling startDownload on the AppUpgradeService it
 * was built with. This is the same action RetryUpgradeConfirmListener takes.
 */
package com.raltedex.zhongchou.service;

import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class UpgradeConfirmListener implements OnConfirmListener {
	final AppUpgradeService service;

	UpgradeConfirmListener(AppUpgradeService localAppUpgradeService) {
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
