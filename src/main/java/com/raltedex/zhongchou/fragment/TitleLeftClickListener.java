package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * Passes the title bar's left (menu) button click on to the fragment's notifyMainActivity, which
 * opens the sliding menu under MainActivity (AngelInvestmentFragment, CrowdfundingFragment).
 */
class TitleLeftClickListener implements OnLeftButtonClickListener
{
	final BaseFragment fragment;

	TitleLeftClickListener(BaseFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLeftBtnClick(View view)
	{
		fragment.notifyMainActivity();
	}
}
