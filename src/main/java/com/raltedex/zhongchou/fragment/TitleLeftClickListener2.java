/*
 * Listener for the left title button of UserCenterFragment that passes each tap on to the
 * fragment's notifyMainActivity.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class TitleLeftClickListener2 implements OnLeftButtonClickListener
{

	final UserCenterFragment fragment;

	TitleLeftClickListener2( UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onLeftBtnClick(View v)
	{
		fragment.notifyMainActivity();
	}
}
