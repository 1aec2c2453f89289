/*
 * Passes each download progress value straight to the activity's wave view; no scaling or range
 * check is done here.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.service.DownloadProgressListener;

/**
 * Shows the upgrade download's progress in the wave view.
 */
class UpgradeCallback implements DownloadProgressListener {
	final WaveViewActivity activity;

	UpgradeCallback(WaveViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(int progress) {
		activity.waveView.setProgress(progress);
	}
}
