/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the QZone handler,
 * made with the app's QZone key and secret.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

	public QZoneSsoHandler(Activity activity, String appId, String appSecret) {
	}
}
