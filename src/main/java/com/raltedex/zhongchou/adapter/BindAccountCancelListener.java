/*
 * Cancel handler for the third-party account binding prompt raised by SupporterAdapter; choosing
 * cancel takes no action.
 */
package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class BindAccountCancelListener implements CustomDialog.OnCancelsListener {
	final SupporterAdapter owner;

	BindAccountCancelListener(SupporterAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onCancelListener() {

	}
}
