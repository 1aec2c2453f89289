/*
 * Stand-in for the Umeng push set-up (com.umeng.message.config.UmengPushConfig), a push service no registry
 * serves: nothing registers with a push server, so there is no device token ("").
 */
package com.umeng.message.config;

import android.content.Context;

public class UmengPushConfig {

	private static final UmengPushConfig INSTANCE = new UmengPushConfig();

	public static UmengPushConfig getInstance() {
		return INSTANCE;
	}

	public void initUMengPush(Context context) {
	}

	public void startUmengPush() {
	}

	public String getdevice_token(Context context) {
		return "";
	}
}
