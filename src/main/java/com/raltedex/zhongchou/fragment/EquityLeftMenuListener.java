/*
 * Listener for the left title button of EquityCrowdfundingFragment; it keeps the fragment and
 * passes each tap on to its notifyMainActivity.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * Title-bar menu button of the equity list: tells MainActivity to open the side menu.
 */
class EquityLeftMenuListener implements OnLeftButtonClickListener
{

	/**
	 * The fragment that created this listener; it is held for as long as the listener lives.
	 */
	final EquityCrowdfundingFragment fragment;

	EquityLeftMenuListener(EquityCrowdfundingFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onLeftBtnClick(View v)
	{
		fragment.notifyMainActivity();
	}
}
