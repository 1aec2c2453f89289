/*
 * Cancel handler for the InvestorListAdapter dialog shown when the investor status is not 1; it
 * runs no code.
 */
package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class SecurityCancelListener implements CustomDialog.OnCancelsListener {

	final InvestorListAdapter owner;

	SecurityCancelListener(InvestorListAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onCancelListener() {

	}
}
