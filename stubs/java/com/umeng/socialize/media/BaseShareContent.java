/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: the content shared
 * with one platform. No platform can be reached, so what is set goes nowhere.
 */
package com.umeng.socialize.media;

public class BaseShareContent {

	public void setShareContent(String content) {
	}

	public void setShareImage(UMImage image) {
	}

	public void setTargetUrl(String url) {
	}

	public void setTitle(String title) {
	}
}
