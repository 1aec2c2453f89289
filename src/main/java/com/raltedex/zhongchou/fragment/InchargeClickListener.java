/*
 * Click listener that UserCenterFragment puts on the 充值 badge of its recharge row; a tap starts
 * UcInchargeActivity from the fragment's activity.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.UcInchargeActivity;

class InchargeClickListener implements View.OnClickListener
{

	final UserCenterFragment fragment;

	InchargeClickListener( UserCenterFragment uc) {
		this.fragment = uc;
	}

	@Override
	public void onClick(View v)
	{
		fragment.startActivity(new Intent(fragment.getActivity(),
				UcInchargeActivity.class));
	}
}
