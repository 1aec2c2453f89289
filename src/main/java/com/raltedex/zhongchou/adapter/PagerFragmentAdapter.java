/*
 * Pager adapter that serves fragments from a list supplied by the caller, with the page count
 * equal to the list size.
 */
package com.raltedex.zhongchou.adapter;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class PagerFragmentAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private ArrayList<Fragment> fragments = null;

	public PagerFragmentAdapter(android.support.v4.app.FragmentManager manager, ArrayList<Fragment> fragments) {
		super(manager);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int arg0) {
		// An index past the end falls back to the first fragment; for example, index 3 of a 3-item
		// list returns item 0.
		if (arg0 < fragments.size()) {
			return fragments.get(arg0);
		} else {
			return fragments.get(0);
		}

	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
