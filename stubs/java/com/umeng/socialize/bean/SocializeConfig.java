/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the platforms the
 * share board offers. There is no board here, so removing a platform changes nothing.
 */
package com.umeng.socialize.bean;

public class SocializeConfig {

	private static final SocializeConfig CONFIG = new SocializeConfig();

	public static SocializeConfig getSocializeConfig() {
		return CONFIG;
	}

	public void removePlatform(SHARE_MEDIA platform) {
	}
}
