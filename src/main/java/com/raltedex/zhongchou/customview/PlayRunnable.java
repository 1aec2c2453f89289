/*
 * Delayed task that sends one auto-play step to the view's PlayHandler as message 0.
 */
package com.raltedex.zhongchou.customview;

class PlayRunnable implements Runnable {

	final AdSlidingPlayView adSlidingPlayView;
	
	PlayRunnable(AdSlidingPlayView adslidingplayview)
	{
		super();
		adSlidingPlayView = adslidingplayview;
	}
	@Override
	public void run() {
		if (adSlidingPlayView.mViewPager != null)
			adSlidingPlayView.handler.sendEmptyMessage(0);
	}
}
