package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * Row button handler that asks the adapter to confirm rejecting this row's application.
 */
class RefuseClickListener implements View.OnClickListener
{
	final InvestorApplyAdapter2 adapter;
	private final Apply_list_investor_listModel model;

	RefuseClickListener(InvestorApplyAdapter2 adapter, Apply_list_investor_listModel model)
	{
		this.adapter = adapter;
		this.model = model;
	}

	@Override
	public void onClick(View view)
	{
		adapter.confirmReject(model);
	}
}
