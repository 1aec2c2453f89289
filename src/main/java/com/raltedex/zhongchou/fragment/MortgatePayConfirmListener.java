/*
 * Confirm handler for the "account#mortgate_pay" alert of the apply flow: it opens
 * MortgatePayActivity with the bound deal id as "extra_id".
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.text.TextUtils;

import com.raltedex.zhongchou.MortgatePayActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class MortgatePayConfirmListener implements OnConfirmListener
{
	final EquityDetailUpFragment fragment;

	MortgatePayConfirmListener(EquityDetailUpFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onConfirmListener()
	{
		// 支付保证金
		String id = fragment.dealInfo.getId();
		// A null or empty id skips navigation, so confirming does nothing.
		if (!TextUtils.isEmpty(id))
		{
			Intent intent = new Intent(fragment.getActivity(), MortgatePayActivity.class);
			intent.putExtra("extra_id", id);
			fragment.startActivity(intent);
		}
	}
}
