/*
 * Exposes zc_detail to page JavaScript through @JavascriptInterface. Both constructors ignore
 * their arguments, and the call only shows a toast.
 */
package com.raltedex.zhongchou.model;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.raltedex.zhongchou.util.ToastUtils;

public class AppJsHandler
{

	public AppJsHandler(Activity activity)
	{

	}

	public AppJsHandler(String json, Activity activity)
	{

	}

	@JavascriptInterface
	public void zc_detail(int type, int id)
	{
		ToastUtils.show("type=" + type + "====id=" + id);

	}
}
