/*
 * Pauses auto play while the pager is touched and restarts it on release, setting the flags that
 * ScalePageTransformer reads.
 */
package com.raltedex.zhongchou.customview;

import android.view.MotionEvent;
import android.view.View;

class PlayTouchListener implements View.OnTouchListener {
	
	final AdSlidingPlayView adSlidingPlayView;
	
	PlayTouchListener(AdSlidingPlayView adslidingplayview)
	{
		super();
		adSlidingPlayView = adslidingplayview;
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()){
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			adSlidingPlayView.touch = false;
			adSlidingPlayView.startPlay();
			break;
		default:
			adSlidingPlayView.touch = true;
			adSlidingPlayView.up = true;
			adSlidingPlayView.stopPlay();
			break;
		}
		// Returning false leaves the event to the ViewPager, so swiping still works.
		return false;
	}
	

}
