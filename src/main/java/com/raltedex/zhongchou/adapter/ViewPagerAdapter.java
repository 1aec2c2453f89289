/*
 * Serves a fixed list of prebuilt views as ViewPager pages. instantiateItem adds the view at a
 * position to the pager and returns that view as the page key. isViewFromObject matches pages by
 * identity, and destroyItem removes the view again.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewPagerAdapter extends PagerAdapter
{
	private Context context = null;
	private ArrayList<View> views = null;

	private HashMap<Integer, View> viewCache = null;

	public ViewPagerAdapter(Context context, ArrayList<View> views)
	{
		this.context = context;
		this.views = views;
		this.viewCache = new HashMap<Integer, View>();
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public int getCount()
	{
		return views.size();
	}
	
	@Override
	public int getItemPosition(Object object) { 
	// POSITION_NONE makes the pager drop and recreate every page when notifyDataSetChanged is
	// called.
	return POSITION_NONE;
	} 
	
	@Override
	public Object instantiateItem(View container, int position) {
	
		// A view can have only one parent, so destroyItem must have detached it before the pager
		// adds it again here.
		View view = views.get(position);
		
		((ViewPager) container).addView(view);
		return view;
	
	}


	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

}
