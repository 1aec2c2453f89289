/*
 * Holds one HttpUtils created when the class loads, so every caller shares the same instance and
 * its settings.
 */
package com.raltedex.zhongchou.login;

import com.lidroid.xutils.HttpUtils;

/**
 * The one HttpUtils that RequestManager sends every request through.
 */
public class HttpUtilsHolder
{
	private static final HttpUtils httpUtils = new HttpUtils();

	public static HttpUtils getHttpUtils()
	{
		return httpUtils;
	}
}
