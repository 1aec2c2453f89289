package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * Positive button of the reject dialog: submits the rejection for its row, then closes the dialog.
 */
class RefuseConfirmListener implements android.content.DialogInterface.OnClickListener
{
	final InvestorApplyAdapter2 adapter;
	private final Apply_list_investor_listModel model;

	RefuseConfirmListener(InvestorApplyAdapter2 adapter, Apply_list_investor_listModel model)
	{
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(DialogInterface dialog, int i)
	{
		adapter.submitReject(model);
		dialog.dismiss();
	}
}
