/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the WeChat handler
 * (to a chat, or to Moments after setToCircle(true)), made with the app's WeChat key and secret.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

	public UMWXHandler(Context context, String appId, String appSecret) {
	}

	public void setToCircle(boolean toCircle) {
	}
}
