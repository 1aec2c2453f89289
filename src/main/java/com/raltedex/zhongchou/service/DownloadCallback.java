/*
 * Receives the progress and outcome of a download for AppUpgradeService. onStart shows the
 * download notification and onLoading updates the progress. On success, the downloaded file is
 * installed. On failure, either the file already at savePath is installed or a retry dialog is
 * shown. savePath is kept because the failure path has no result file to read the path from.
 */
package com.raltedex.zhongchou.service;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class DownloadCallback extends RequestCallBack<File> {
	final AppUpgradeService service;
	private final String savePath;

	DownloadCallback(AppUpgradeService service, String savePath) {
		this.service = service;
		this.savePath = savePath;
	}

	@Override
	public void onFailure(HttpException exception, String msg) {

		// 416: the requested range is not satisfiable, the file is already complete
		if ((exception != null) && (exception.getExceptionCode() == 416)) {
			service.installApk(this.savePath);
		} else {
			ToastUtils.show("下载失败");
			service.showRetryDialog();
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		// 100L makes the product a long, so large byte counts cannot overflow an int. Integer
		// division truncates: for example, current 2599 of total 10000 gives 25.
		int progress = (int) (100L * current / total);
		if (AppUpgradeService.progressListener != null) {
			AppUpgradeService.progressListener.onProgress(progress);
		}
		service.notification.contentView.setTextViewText(R.id.upgradeService_tv,
				progress + "%");
		// Posting again with the same id updates the existing notification in place instead of
		// adding another one.
		service.notificationManager.notify(100, service.notification);
	}

	@Override
	public void onStart() {
		service.showDownloadNotification();
	}

	@Override
	public void onSuccess(ResponseInfo<File> responseInfo) {
		service.installApk(responseInfo.result.getAbsolutePath());
	}
}
