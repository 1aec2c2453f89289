/*
 * Returning true after view.loadUrl tells the WebView the URL was handled here, so every link,
 * whatever its scheme, loads in the same view.
 */
package com.raltedex.zhongchou;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages a link opens inside the activity's web view, so back walks their history.
 */
class ProjectWebViewClient extends WebViewClient {
	final ProjectDetailWebviewActivity activity;

	ProjectWebViewClient(final ProjectDetailWebviewActivity a) {
		activity = a;
	}

	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		view.loadUrl(url);
		return true;
	}
}
