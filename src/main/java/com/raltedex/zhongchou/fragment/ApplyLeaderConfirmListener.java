/*
 * Confirm handler for the "investor#applicate_leader" alert in handleApplyResponse: it starts
 * ApplyHeadmostActivity with the "extra_equity_deal_id" extra, taken from the fragment's bound
 * dealInfo.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;

import com.raltedex.zhongchou.ApplyHeadmostActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class ApplyLeaderConfirmListener implements OnConfirmListener
{
	final EquityDetailUpFragment fragment;

	ApplyLeaderConfirmListener(EquityDetailUpFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onConfirmListener()
	{
		// 申请高级领投人
		fragment.startActivity(new Intent(fragment.getActivity(),
				ApplyHeadmostActivity.class).putExtra("extra_equity_deal_id",
				fragment.dealInfo.getId()));
	}
}
