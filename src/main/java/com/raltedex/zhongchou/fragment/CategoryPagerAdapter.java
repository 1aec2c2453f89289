/*
 * Supplies one ArticleListItemFragment per category to ArticleListFragment's pager, taking ids
 * from its cates list and tab titles from its titles array.
 */
package com.raltedex.zhongchou.fragment;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

class CategoryPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter
{
	final ArticleListFragment	fragment;

	public CategoryPagerAdapter(ArticleListFragment articleListFragment, android.support.v4.app.FragmentManager fm)
	{
		super(fm);
		fragment = articleListFragment;
	}

	@Override
	public Fragment getItem(int position)
	{
		return ArticleListItemFragment.newInstance(fragment.cates.get(position).getId());
	}

	@Override
	public int getCount()
	{
		return fragment.titles.length;
	}

	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes the pager drop and re-create every page whenever the data set
		// changes.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int position)
	{
		return fragment.titles[position];
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// The cast holds because getItem creates only ArticleListItemFragment pages.
		ArticleListItemFragment itemFragment = (ArticleListItemFragment) super.instantiateItem(container, position);
		return itemFragment;
	}
}
