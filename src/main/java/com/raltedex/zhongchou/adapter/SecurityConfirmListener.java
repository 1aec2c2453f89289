/*
 * When that dialog is confirmed, starts SecurityInformationActivity from the adapter's activity
 * with no extras and without waiting for a result.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;

import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class SecurityConfirmListener implements CustomDialog.OnConfirmListener {
	final InvestorListAdapter owner;
	
	SecurityConfirmListener(InvestorListAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onConfirmListener() {
		Intent intent = new Intent(owner.activity,
				SecurityInformationActivity.class);
		owner.activity.startActivity(intent);
	}	
}
