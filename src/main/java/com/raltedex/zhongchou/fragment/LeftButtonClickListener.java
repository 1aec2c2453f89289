/*
 * Forwards taps on an SDSimpleTitleView left button to the owning AccountActivity's
 * onTitleLeftClick and holds no state of its own.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class LeftButtonClickListener implements
		SDSimpleTitleView.OnLeftButtonClickListener
{
	final AccountActivity owner;

	LeftButtonClickListener(AccountActivity owner)
	{
		this.owner = owner;
	}

	@Override
	public void onLeftBtnClick(View v)
	{
		owner.onTitleLeftClick();
	}
}
