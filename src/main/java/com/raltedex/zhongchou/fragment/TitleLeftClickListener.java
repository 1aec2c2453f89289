package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * Passes the title bar's left button click on to AngelInvestmentFragment.onTitleLeftClick.
 */
class TitleLeftClickListener implements OnLeftButtonClickListener
{
	final AngelInvestmentFragment fragment;

	TitleLeftClickListener(AngelInvestmentFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLeftBtnClick(View view)
	{
		fragment.onTitleLeftClick();
	}
}
