/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the share service.
 * No platform can be reached: what is set on it goes nowhere, and openShare shares nothing and reports
 * "not shared" (-101, no platform authorised) to the listener.
 */
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

public class UMSocialService {

	/** The SDK's status code for "no platform authorised". */
	private static final int NO_AUTHORIZATION = -101;

	private final SocializeEntity entity = new SocializeEntity();

	UMSocialService() {
	}

	public void setGlobalConfig(SocializeConfig config) {
	}

	public void setShareContent(String content) {
	}

	public void setShareMedia(BaseShareContent media) {
	}

	public void openShare(Activity activity, SnsPostListener listener) {
		if (listener != null) {
			// Only onComplete is called, at once and on the caller's thread; the SDK opens its
			// share board and calls onStart when a share begins.
			listener.onComplete(SHARE_MEDIA.GENERIC, NO_AUTHORIZATION, entity);
		}
	}
}
