/*
 * Handles a tap on a payable status text. When the order's is_tg is 0 it opens the payment screen
 * at once; when it is 1 it first refreshes the user center and lets handleInvestClick decide.
 * Other values do nothing.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.InvestorListModel;

class InvestorPayClickListener implements View.OnClickListener {

	final InvestorListAdapter owner;
	
	private final InvestorListModel model;

	InvestorPayClickListener(InvestorListAdapter owner, InvestorListModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {		
		switch (model.getOrder_info().getIs_tg()) {
		case 0:
			owner.openPayActivity(model);
			break;

		case 1:
			owner.requestUcCenterAndPay(model);
			break;
		}	
	}	
}
