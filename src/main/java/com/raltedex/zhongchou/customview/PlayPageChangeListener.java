/*
 * On each page selection it refreshes the indicator dots and, at either end of MyAdapter's virtual
 * range, moves the pager back inside the range.
 */
package com.raltedex.zhongchou.customview;

import android.support.v4.view.ViewPager;
import android.view.View;

class PlayPageChangeListener implements ViewPager.OnPageChangeListener {
	final AdSlidingPlayView adSlidingPlayView;
	PlayPageChangeListener(AdSlidingPlayView adslidingplayview)
	{
		super();
		this.adSlidingPlayView = adslidingplayview;
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		adSlidingPlayView.makesurePosition();
		// Item 0 shows the last view, and so does getCount - 2: with 4 views, 4000 maps to (4 +
		// 3999) % 4 = 3.
		if (position == 0) {
			adSlidingPlayView.mViewPager.removeAllViews();
			adSlidingPlayView.mViewPager.setCurrentItem(adSlidingPlayView.mAdapter.getCount() - 2, false);
			adSlidingPlayView.mViewPager.addView((View) adSlidingPlayView.mListViews.get(adSlidingPlayView.mListViews.size() - 1));
		}
		// The final item shows the first view. With 4 views, item 4001 leads to 4001 % 4 = 1,
		// which also maps to view 0.
		if (adSlidingPlayView.mAdapter.getCount() == position + 1) {
			adSlidingPlayView.mViewPager.removeAllViews();
			adSlidingPlayView.mViewPager.setCurrentItem(position % adSlidingPlayView.mListViews.size(), false);
			adSlidingPlayView.mViewPager.addView((View) adSlidingPlayView.mListViews.get(0));
		}
	}

}
