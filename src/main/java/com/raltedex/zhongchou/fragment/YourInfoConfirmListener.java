/*
 * Confirm handler for the "investor#index" alert of the apply flow: it starts
 * YourInformationActivity through the fragment's host activity, with no extras.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;

import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class YourInfoConfirmListener implements OnConfirmListener
{
	final EquityDetailUpFragment fragment;


	YourInfoConfirmListener(EquityDetailUpFragment fragment)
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
