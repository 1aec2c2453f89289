/*
 * Hosts a single WebView with JavaScript and zoom enabled and no caching, then loads either raw
 * HTML or a URL. setJsInterface and setUrl only store values, and onCreateView reads them once, so
 * they must be called before the view is created. init applies the settings, registers the
 * JavaScript object under the name App if one was given, installs WebFragmentClient and then loads
 * the content.
 */
package com.raltedex.zhongchou.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raltedex.zhongchou.R;

public class WebViewFragment extends BaseFragment {

    private String url;
    private String htmlData;
    public WebView webView;
    private Object jsInterface;

    private void bindViews(View v) {
        webView = (WebView) v.findViewById(R.id.frag_web);
    }

    private void addJsInterface(Object jsInterface) {
        webView.addJavascriptInterface(jsInterface, "App"); // 在Javascript中通过 com.raltedex.zhongchou.app.App 访问
    }

    private void loadHtml(String htmlData) {
        if (htmlData != null) {
            // Uses about:blank as the base URL with UTF-8 text/html, and passes no history URL.
            webView.loadDataWithBaseURL("about:blank", htmlData, "text/html", "utf-8", null);

        }
    }

    private void loadContent() {
        // Raw HTML wins when both values are present; with neither, the view stays blank.
        if (htmlData != null) {
            loadHtml(htmlData);
        } else if (url != null) {
            loadUrl(url);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (jsInterface != null) {
            addJsInterface(jsInterface);
        }
        webView.setWebViewClient(new WebFragmentClient(this));

    }

    public void setJsInterface(Object jsInterface) {
        this.jsInterface = jsInterface;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void loadUrl(String url) {
        // Empty or null URLs are skipped, so an unset url loads nothing.
        if (!TextUtils.isEmpty(url)) {
            this.webView.loadUrl(url);
        }
    }

    protected void init() {
        setupWebView();
        loadContent();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_webview, container, false);
        bindViews(v);
        init();
        return v;
    }

}
