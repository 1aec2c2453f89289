/*
 * Confirm handler for the "account#mortgate_pay" alert of the enquiry flow; like the apply-flow
 * handler, it opens MortgatePayActivity with the bound deal id as "extra_id".
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.zhongchou.MortgatePayActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class MortgatePayEnquiryConfirmListener implements OnConfirmListener
{
	final EquityDetailUpFragment fragment;


	MortgatePayEnquiryConfirmListener(EquityDetailUpFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onConfirmListener()
	{
		// 支付保证金
		String id = fragment.dealInfo.getId();
		// Navigation is skipped when the id is null or empty.
		if (!TextUtils.isEmpty(id))
		{
			Intent intent = new Intent(fragment.getActivity(), MortgatePayActivity.class);
			intent.putExtra("extra_id", id);
			fragment.startActivity(intent);
		}
	}
}
