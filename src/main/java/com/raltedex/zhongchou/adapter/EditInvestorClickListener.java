/*
 * Opens EditLeadInvestorActivity for the row's investment record. It passes the model as an extra
 * and uses request code 1, so the result returns to the hosting activity.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.EditLeadInvestorActivity;
import com.raltedex.zhongchou.model.InvestorListModel;

class EditInvestorClickListener implements View.OnClickListener {

	final InvestorListAdapter owner;
	
	private final InvestorListModel model;

	EditInvestorClickListener(InvestorListAdapter owner, InvestorListModel model) {
		this.owner = owner;
		this.model = model;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity,
				EditLeadInvestorActivity.class);
		intent.putExtra("extra_model", model);
		owner.activity.startActivityForResult(intent, 1);
	}
}
