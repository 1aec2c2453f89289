/*
 * Dialog button handler that only dismisses the dialog, leaving the row and the adapter as they
 * were.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class CancelClickListener2
		implements android.content.DialogInterface.OnClickListener
{
	final InvestorApplyAdapter2 adapter;

	CancelClickListener2(InvestorApplyAdapter2 adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(DialogInterface dialog, int i)
	{
		dialog.dismiss();
	}
}
