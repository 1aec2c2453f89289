/*
 * Sends requests built from a RequestModel through xUtils HttpUtils using one shared instance.
 * POST puts the data entries, r_type and dev_type into query parameters against the fixed base
 * address, and puts files into the body. GET encodes the data, i_type, r_type and dev_type into
 * the address itself. Callbacks are wrapped in ResponseCallbackWrapper unless the caller opts out.
 */
package com.raltedex.zhongchou.request;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.login.HttpUtilsHolder;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.net.ResponseCallbackWrapper;
import com.raltedex.zhongchou.network.NetworkUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class RequestManager {

	/**
	 * Package-private so that callers obtain the single instance from RequestManagerHolder.
	 */
	RequestManager() {
		super();
	}

	public static RequestManager getInstance() {
		return RequestManagerHolder.instance;
	}

	private RequestCallBack<String> wrapCallback(RequestCallBack<String> callback, RequestModel model) {
		return new ResponseCallbackWrapper(callback, model);
	}

	/**
	 * Encodes as UTF-8; if the encoding were unsupported, the raw value is used instead.
	 */
	private static String encodeQuery(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	/**
	 * 构建带参数的请求链接
	 */
	private String buildUrl(RequestModel params) {
		StringBuilder sb = new StringBuilder("http://service.example/mapi/index.php" + "?");
		if (params != null) {
			Map<String, Object> mapDatas = params.getmData();
			// For example, data act=deals and page=1 produce "?act=deals&page=1&" before the trim
			// below, and then the fixed i_type, r_type and dev_type pairs are appended.
			for (Entry<String, Object> item : mapDatas.entrySet()) {
				sb.append(encodeQuery(String.valueOf(item.getKey()))).append("=")
						.append(encodeQuery(String.valueOf(item.getValue()))).append("&");
			}
			// Drops the trailing separator left by the loop; the fixed fields then add their own
			// separator.
			sb.setLength(sb.length() - "&".length());
		}
		sb.append("&");
		sb.append("i_type").append("=").append(String.valueOf(params.getmRequestDataType()));
		sb.append("&");
		sb.append("r_type").append("=").append(String.valueOf(params.getmResponseDataType()));
		sb.append("&");
		sb.append("dev_type").append("=").append("android");
		return sb.toString();
	}

	/**
	 * 构建POST请求的参数
	 */
	private RequestParams buildParams(RequestModel model) {
		final String url = buildUrl(model);
		// Logs the equivalent GET form of the request even though a POST is being built.
		System.out.println("InterfaceServer=" + url);
		RequestParams params = new RequestParams();
		Map<String, Object> mapDatas = model.getmData();
		if (mapDatas != null) {
			for (Entry<String, Object> item : mapDatas.entrySet()) {
				// A null key or value is sent as an empty string rather than the text "null".
				params.addQueryStringParameter(item.getKey() == null ? "" : item.getKey(),
						item.getValue() == null ? "" : String.valueOf(item.getValue()));
			}
			// r_type and dev_type are added only when the data map is non-null, and i_type is not
			// added here.
			params.addQueryStringParameter("r_type", String.valueOf(model.getmResponseDataType()));
			params.addQueryStringParameter("dev_type", "android");
		}
		final Map<String, File> mapFiles = model.getmDataFile();
		if (mapFiles != null) {
			Set<Entry<String, File>> entrys = mapFiles.entrySet();
			for (Entry<String, File> item : entrys) {
				if (item != null) {
					params.addBodyParameter(item.getKey(), item.getValue());
				}
			}
			return params;
		}
		return params;
	}

	/**
	 * Uses the shared HttpUtils and always wraps the callback.
	 */
	public HttpHandler<String> post(final RequestModel params, final RequestCallBack<String> callback) {
		return send2(HttpMethod.POST, params, null, true, callback);
	}

	/**
	 * 类似于XUtils的send方法
	 */
	public HttpHandler<String> send2(final HttpMethod method, final RequestModel params, final HttpUtils httpUtils,
			final boolean isWrapper, final RequestCallBack<String> callback) {
		HttpHandler<String> handler = null;
		// Without a connection, the unwrapped callback's onFailure gets a null HttpException, a
		// toast is shown, and null is returned.
		if (NetworkUtils.isNetworkConnected(App.getInstance())) {
			RequestParams requestParams = null;
			String requestUrl = null;
			// With null params while connected, nothing is sent, the callback is never called, and
			// null is returned.
			if (params != null) {
				if (method == HttpMethod.POST) {
					requestUrl = "http://service.example/mapi/index.php";
					requestParams = buildParams(params);
				} else if (method == HttpMethod.GET) {
					requestUrl = buildUrl(params);
				}

				RequestCallBack<String> requestCallback = null;
				if (isWrapper) {
					requestCallback = wrapCallback(callback, params);
				} else {
					requestCallback = callback;
				}
				// A caller-supplied HttpUtils takes precedence over the one from HttpUtilsHolder.
				if (httpUtils != null) {
					handler = httpUtils.send(method, requestUrl, requestParams, requestCallback);
				} else {
					handler = HttpUtilsHolder.getHttpUtils().send(method, requestUrl, requestParams, requestCallback);
				}
			}
		} else {
			callback.onFailure(null, "最遥远的距离是没有网络!");
			ToastUtils.show("最遥远的距离是没有网络!");
		}
		return handler;
	}

}
