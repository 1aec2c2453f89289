/*
 * Drives the activity's progress bar from WebView load progress. At 100 the bar is hidden;
 * otherwise it is shown and set to the current percentage.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProjectDetailChromeClient extends WebChromeClient {
	final ProjectDetailWebviewActivity activity;
	
	ProjectDetailChromeClient(final ProjectDetailWebviewActivity a) {
		activity = a;
	}
	
	@Override
	public void onProgressChanged(final WebView view, final int newProgress) {
		if (newProgress == 100) {
			// 网页加载完成
			activity.progressBar.setVisibility(View.GONE);
		} else {
			// 加载中
			if (activity.progressBar.getVisibility() == View.GONE) {
				// Re-shows the bar when a new load begins after an earlier load hid it at 100.
				activity.progressBar.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
