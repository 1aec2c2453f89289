/*
 * Runs one auto-play step when it receives message 0 from PlayRunnable.
 */
package com.raltedex.zhongchou.customview;

import android.os.Handler;
import android.os.Message;

class PlayHandler extends Handler {
	
	final AdSlidingPlayView adSlidingPlayView;
	
	PlayHandler(AdSlidingPlayView adslidingplayview)
	{
		super();
		adSlidingPlayView = adslidingplayview;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			int max = adSlidingPlayView.mAdapter.getCount();
			int current = adSlidingPlayView.mViewPager.getCurrentItem();
			// At the second-to-last item it jumps to item 1, the first view, without animation;
			// otherwise it animates one page forward. Re-posting only while play is true lets
			// stopPlay end the loop.
			if (current == max - 2) {
				adSlidingPlayView.mViewPager.setCurrentItem(1, false);
			} else {
				adSlidingPlayView.mViewPager.setCurrentItem(current + 1, true);
			}
			if (adSlidingPlayView.play)
				adSlidingPlayView.handler.postDelayed(adSlidingPlayView.runnable, 5000);
		}
	}
}
