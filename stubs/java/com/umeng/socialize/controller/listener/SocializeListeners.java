/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: its listener types.
 * SnsPostListener hears a share start and its result code (200 shared; anything else not shared).
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

	public interface SnsPostListener {
		void onStart();

		void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
	}
}
