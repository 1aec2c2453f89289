/*
 * Confirm handler for the "investor#index" alert of the enquiry flow; like the apply-flow
 * listener, it starts YourInformationActivity from the host activity with no extras.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;

import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class YourInfoEnquiryConfirmListener implements OnConfirmListener
{
	final EquityDetailUpFragment fragment;


	YourInfoEnquiryConfirmListener(EquityDetailUpFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onConfirmListener()
	{
		// 个人投资者资料
		fragment.getActivity().startActivity(
				new Intent(fragment.getActivity(), YourInformationActivity.class));
	}
}
