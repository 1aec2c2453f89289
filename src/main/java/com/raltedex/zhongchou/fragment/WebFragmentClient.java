/*
 * Sends every link a page follows back through the fragment's loadUrl and returns true, so the
 * WebView does not load it on its own.
 */
package com.raltedex.zhongchou.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links a page opens inside the fragment's own WebView.
 */
class WebFragmentClient extends WebViewClient {
    final WebViewFragment fragment;

    WebFragmentClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.loadUrl(url);
        // Returning true tells the WebView the load is handled, so it does not also load the url.
        return true;
    }
}
