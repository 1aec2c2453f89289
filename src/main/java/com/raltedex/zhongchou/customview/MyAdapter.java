/*
 * Serves AdSlidingPlayView's page views to the ViewPager over a virtual range of 1000 times the
 * list size plus 2 positions. Position p maps to view (size + p - 1) % size, so position 1 is the
 * first view and position 0 the last.
 */
package com.raltedex.zhongchou.customview;

import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

class MyAdapter extends PagerAdapter {


	final AdSlidingPlayView adSlidingPlayView;
	MyAdapter(AdSlidingPlayView adslidingplayview)
	{
		super();
		adSlidingPlayView = adslidingplayview;
	}
		@Override
		public void destroyItem(View container, int pos, Object object) {
			if (adSlidingPlayView.mListViews.size() > 0) {
				((ViewPager) container).removeView(adSlidingPlayView.mListViews.get((adSlidingPlayView.mListViews.size() + pos - 1) 
						% adSlidingPlayView.mListViews.size()));
			}
		}

		@Override
		public int getCount() {
			// 4 views give 4002 pages; an empty list gives 0.
			return adSlidingPlayView.mListViews.size() > 0 ?adSlidingPlayView.mListViews.size() * 1000 + 2 : 0;
		}
		/**
		 * -2 is POSITION_NONE, so notifyDataSetChanged drops and re-creates every page.
		 */
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE: 每次刷新都重建页面
			return -2;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// One View backs many positions. If it already has a parent, addView throws, and the
			// catch leaves the view where it is while still returning it as the page key.
			try {
				((ViewPager) container).addView(adSlidingPlayView.mListViews.size() > 0 ?adSlidingPlayView.mListViews.get((adSlidingPlayView.mListViews.size() 
						+ position - 1) % adSlidingPlayView.mListViews.size()) : null, 0);
			} catch (Exception e) {
			}

			return adSlidingPlayView.mListViews.size() > 0 ? adSlidingPlayView.mListViews.get((adSlidingPlayView.mListViews.size() + position - 1) 
					% adSlidingPlayView.mListViews.size()) : null;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Page keys are the views themselves, as instantiateItem returns them.
			return view == object;
		}

	}
