/*
 * Stand-in for the Umeng social share SDK (com.umeng.socialize), which no registry serves: an image to share,
 * given by URL. Nothing is shared, so it is not loaded.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

	public UMImage(Context context, String url) {
	}
}
