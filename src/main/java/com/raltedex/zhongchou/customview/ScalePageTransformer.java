/*
 * Shrinks pages slightly while the user drags, or while a touch-started scroll settles, and shows
 * them at full size otherwise.
 */
package com.raltedex.zhongchou.customview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

class ScalePageTransformer implements ViewPager.PageTransformer {
	final AdSlidingPlayView adSlidingPlayView;
	ScalePageTransformer(AdSlidingPlayView adslidingplayview)
	{
		super();
		adSlidingPlayView = adslidingplayview;
	}
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void transformPage(View page, float position) {
		// Each scale is the larger of a fixed inset and 1 - |position|. For a 400 px wide page at
		// offset 0.5, the X scale is max(380/400, 0.5) = 0.95; at offset 0 it is 1.
		final float normalizedposition = Math.abs(position);
		max = Math.max((page.getWidth() - 20) / (float) page.getWidth(),
				1 - normalizedposition);
		v = Math.max((page.getHeight() - 35) / (float) page.getHeight(),
				1 - normalizedposition);
		if (adSlidingPlayView.touch) {
			page.setScaleX(max);
			page.setScaleY(v);
		} else if (Math.abs(position) < 1 && adSlidingPlayView.up) {
			page.setScaleX(max);
			page.setScaleY(v);
		} else {
			page.setScaleX(1f);
			page.setScaleY(1f);
			// A page resting exactly one slot away marks the end of a touch-started scroll.
			if (Math.abs(position) == 1) {
				adSlidingPlayView.up = false;
			}
		}
	}
	
	private float max;
	private float v;
}
