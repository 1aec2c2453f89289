/*
 * Confirm handler for the status 2 alert in handleApplyResponse: it opens ApplyHeadmostActivity
 * and passes fragment.dealInfo's id as "extra_equity_deal_id", so bindDealInfo must already have
 * set dealInfo.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;

import com.raltedex.zhongchou.ApplyHeadmostActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class ApplyHeadmostConfirmListener implements OnConfirmListener
{
	final EquityDetailUpFragment fragment;


	ApplyHeadmostConfirmListener(EquityDetailUpFragment fragment)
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
