package com.raltedex.zhongchou.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links of the page a WebViewFragment shows inside its own WebView.
 */
class WebFragmentClient extends WebViewClient {
    final WebViewFragment fragment;

    WebFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.loadUrl(url);
        return true;
    }
}
