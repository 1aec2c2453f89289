/*
 * Shows web content in a WebView with a back button and a refresh button in the title. The intent
 * can carry an HTML string, an article id or a URL; loadContent uses the first that is present,
 * fetching an article through a show_article request. The activity always finishes with result 1,
 * which PayOrderActivity checks in onActivityResult. Back presses walk the page history before
 * leaving, and the WebView is paused, resumed and destroyed along with the activity.
 */
package com.raltedex.zhongchou;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.lang.reflect.Method;

@SuppressLint("SetJavaScriptEnabled")
public class ProjectDetailWebviewActivity extends BaseActivity {

	@ViewInject(R.id.act_projectdetailwebview_sd_title)
	private SDSimpleTitleView titleView = null;

	@ViewInject(R.id.act_projectdetailwebview_pb_progress)
	ProgressBar progressBar = null;

	@ViewInject(R.id.act_projectdetailwebview_web)
	private WebView webView = null;
	private String url = null;
	private String title = null;
	private String articleId = null;
	private String htmlContent = null;

	// Calls a no-argument WebView method by reflection, ignoring failures
	private void invokeWebMethod(WebView webView, String method) {
		// Any failure, including a missing method, is swallowed, so the caller carries on.
		try {
			Method m = webView.getClass().getMethod(method);
			m.invoke(webView);
		} catch (Exception e) {
		}
	}

	final void loadHtml(String htmlString) {
		if (htmlString != null) {
			// The markup is loaded as UTF-8 text/html against an about:blank base URL; a null
			// string loads nothing.
			webView.loadDataWithBaseURL("about:blank", htmlString,
					"text/html", "utf-8", null);
		}
	}

	private void loadUrl(String targetUrl) {
		if (!TextUtils.isEmpty(targetUrl)) {
			webView.loadUrl(url);
		}
	}

	/**
	 * readExtras reads the extras, so it must run before the title and content steps that use
	 * them.
	 */
	private void init() {
		readExtras();
		initTitle();
		initWebView();
		loadContent();
	}

	private void readExtras() {
		url = getIntent().getStringExtra("extra_url");
		title = getIntent().getStringExtra("extra_title");
		articleId = getIntent().getStringExtra("extra_article_id");
		htmlContent = getIntent().getStringExtra(
				"extra_html_content");
	}

	private void initTitle() {
		if (title != null) {
			titleView.setTitle(title);
		}
		titleView.setLeftLinearLayout(new ProjectDetailWebviewLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
		titleView.setRightLinearLayout(new ProjectDetailWebviewRightClickListener(this));
		titleView.setRightButton("刷新", null, R.drawable.bg_btn_dealdetail_focus);
	}
	
	final void loadContent(){
		// HTML wins over an article id, which wins over a URL: an intent with both
		// extra_html_content and extra_url shows only the HTML. With none of the three, nothing is
		// loaded.
		if (htmlContent != null) {
			loadHtml(htmlContent);
		} else if (articleId != null) {
			loadArticle(articleId);
		} else if(url != null){
			loadUrl(url);
		}
	}

	private void initWebView() {
		// The 20dp margin is converted to pixels with the screen density before the swipe-back
		// layout is told to ignore the web view.
		getSwipeBackLayout().addIgnoredView(webView, DensityUtils.dip2px(this, 20.0F));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		webView.setWebViewClient(new ProjectWebViewClient(this));
		webView.setWebChromeClient(new ProjectDetailChromeClient(this));
	}

	protected void loadArticle(String articleId) {
		RequestModel requestModel = new RequestModel();
		requestModel.putAct("show_article");
		requestModel.put("id", articleId);
		ProjectDetailArticleCallback cb= new ProjectDetailArticleCallback(this);
		RequestManager.getInstance().post(requestModel, cb);
	}

	@Override
	public void finish() {
		// Set on every finish call, so the caller always receives result code 1.
		setResult(1);
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Cleared before the layout is set, overriding the flag inherited from BaseActivity for
		// this screen.
		finishOnOffline = false;
		setContentView(R.layout.act_project_detail_webview);
		ViewUtils.inject(this);
		init();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the page has history, back goes one page back and the key is consumed; otherwise
		// the normal back handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		webView.onPause();
		// The same call is also made by name through invokeWebMethod, which ignores any failure.
		invokeWebMethod(webView, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
		invokeWebMethod(webView, "onResume");
	}
}
