package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class TitleLeftClickListener3 implements SDSimpleTitleView.OnLeftButtonClickListener
{
	final ArticleListFragment	fragment;

	TitleLeftClickListener3(ArticleListFragment articleListFragment)
	{
		fragment = articleListFragment;
	}

	@Override
	public void onLeftBtnClick(View v)
	{
		// Has an effect only under MainActivity, which then runs toggleMenu.
		fragment.notifyMainActivity();
	}
}
