/*
 * Reads sharing app keys and secrets for Sina, QQ and WeChat from the init model cached by
 * InitActCache. Every getter follows the same pattern: start with an empty string, read the field
 * only when a cached model exists, and turn a null or empty field back into an empty string.
 * Callers therefore always get a non-null value. Each call reads the cache again, so results
 * follow whatever model is cached at that moment.
 */
package com.raltedex.zhongchou.share2;

import android.text.TextUtils;

import com.raltedex.zhongchou.cache.InitActCache;
import com.raltedex.zhongchou.model.act.InitActModel;

public class ShareKeys
{
	/**
	 * The single point where the cached init model is read; it returns whatever InitActCache
	 * holds, possibly null.
	 */
	public static InitActModel getInitActModel()
	{
		return InitActCache.getInitCache();
	}

	/**
	 * 获取新浪appKey
	 */
	public static String getSinaAppKey()
	{
		String appKey = "";
		InitActModel model = getInitActModel();
		if (model != null)
		{
			appKey = model.getSina_app_key();
			if (!TextUtils.isEmpty(appKey))
			{
				// 能取到sina_app_key 才算拿到新浪配置key
			}
			else
			{
				// TextUtils.isEmpty is true for null as well, so this also turns a missing key
				// into an empty string.
				appKey = "";
			}
		}
		return appKey;
	}

	/**
	 * 获取新浪appSecret
	 */
	public static String getSinaAppSecret()
	{
		String appSecret = "";
		InitActModel model = getInitActModel();
		if (model != null)
		{
			appSecret = model.getSina_app_secret();
			if (!TextUtils.isEmpty(appSecret))
			{
				// 能取到sina_app_secret 才算拿到新浪配置secret
			}
			else
			{
				appSecret = "";
			}
		}
		return appSecret;
	}

	/**
	 * 取qq appkey
	 */
	public static String getQqAppKey()
	{
		String appKey = "";
		InitActModel model = getInitActModel();
		if (model != null)
		{
			appKey = model.getQq_app_key();
			if (!TextUtils.isEmpty(appKey))
			{
				// 能取到qq_app_key 才算拿到qqkey
			}
			else
			{
				appKey = "";
			}
		}
		return appKey;
	}

	/**
	 * 取qq appSecret
	 */
	public static String getQqAppSecret()
	{
		String appSecret = "";
		InitActModel model = getInitActModel();
		if (model != null)
		{
			appSecret = model.getQq_app_secret();
			if (!TextUtils.isEmpty(appSecret))
			{
				// 能取到qq_app_secret 才算拿到qq配置secret
			}
			else
			{
				appSecret = "";
			}
		}
		return appSecret;
	}

	/**
	 * 获取微信appKey
	 */
	public static String getWxAppKey()
	{
		String appKey = "";
		InitActModel model = getInitActModel();
		if (model != null)
		{
			appKey = model.getWx_app_key();
			if (!TextUtils.isEmpty(appKey))
			{
				// 能取到wx_app_key 才算拿到微信配置key
			}
			else
			{
				appKey = "";
			}
		}
		return appKey;
	}

	/**
	 * 获取微信appSecret
	 */
	public static String getWxAppSecret()
	{
		String appSecret = "";
		InitActModel model = getInitActModel();
		if (model != null)
		{
			appSecret = model.getWx_app_secret();
			if (!TextUtils.isEmpty(appSecret))
			{
				// 能取到wx_app_secret 才算拿到微信配置secret
			}
			else
			{
				appSecret = "";
			}
		}
		return appSecret;
	}

}
