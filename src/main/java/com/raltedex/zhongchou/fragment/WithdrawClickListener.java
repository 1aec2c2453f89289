/*
 * Click listener that UserCenterFragment puts on the 提现 badge of its withdraw log row; a tap
 * starts WithdrawActivity from the fragment's activity.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.WithdrawActivity;

class WithdrawClickListener implements View.OnClickListener
{

	final UserCenterFragment fragment;

	WithdrawClickListener( UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onClick(View v)
	{
		fragment.startActivity(new Intent(fragment.getActivity(),
				WithdrawActivity.class));
	}
}
