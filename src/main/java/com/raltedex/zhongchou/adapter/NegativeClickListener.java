package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

/**
 * Negative dialog button: just dismisses the dialog without any request.
 */
class NegativeClickListener
		implements android.content.DialogInterface.OnClickListener
{
	final InvestorApplyAdapter2 adapter;

	NegativeClickListener(InvestorApplyAdapter2 adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int i)
	{
		dialog.dismiss();
	}
}
