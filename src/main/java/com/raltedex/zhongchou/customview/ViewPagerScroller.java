/*
 * Replaces a ViewPager's private scroller by reflection, so that page change animations take a
 * fixed duration set here.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 用来控制控件 ViewPager切换时间间隔
 */
public class ViewPagerScroller extends Scroller {
	final AdSlidingPlayView adSlidingPlayView;
	private int mScrollDuration = 0;

	public ViewPagerScroller(AdSlidingPlayView adslidingplayview,Context context) {
		super(context);
		adSlidingPlayView = adslidingplayview;
	}

	/**
	 * 打开ViewPager 反射机制 修改ViewPager 切换滑动间隔
	 * 
	 * @param viewPager
	 */
	@SuppressWarnings("rawtypes")
	public void initViewPagerScroll(ViewPager viewPager) {
		try {
			Class viewpager = ViewPager.class;
			// Looks up the private field named mScroller. If that fails, the exception is printed
			// and the pager keeps its own scroller, so the duration setting has no effect.
			Field scroller = viewpager.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(viewPager, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 滚动间隔
	 */
	public void setScrollDuration(int millis) {
		mScrollDuration = millis;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// Both overloads ignore any duration passed in and use mScrollDuration. AdSlidingPlayView
		// sets it to 1500 ms; before any setScrollDuration call it is 0.
		super.startScroll(startX, startY, dx, dy, mScrollDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		super.startScroll(startX, startY, dx, dy, mScrollDuration);
	}
}
