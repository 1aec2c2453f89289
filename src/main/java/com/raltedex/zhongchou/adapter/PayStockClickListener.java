/*
 * Opens OrderPayStockActivity for the row's investment record without refreshing the user center.
 * It passes the model as an extra with request code 1, so the hosting activity receives the
 * result.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.OrderPayStockActivity;
import com.raltedex.zhongchou.model.InvestorListModel;

class PayStockClickListener implements View.OnClickListener {

	final InvestorListAdapter owner;
	
	private final InvestorListModel model;

	PayStockClickListener(InvestorListAdapter owner, InvestorListModel model) {
		this.owner = owner;
		this.model = model;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.activity, OrderPayStockActivity.class);
		intent.putExtra("extra_model", model);
		owner.activity.startActivityForResult(intent, 1);		
	}
}
