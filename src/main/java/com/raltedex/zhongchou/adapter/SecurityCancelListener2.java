/*
 * Cancel handler for the real-name verification prompt raised by SupporterAdapter; choosing cancel
 * takes no action.
 */
package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class SecurityCancelListener2 implements
		CustomDialog.OnCancelsListener {
	final SupporterAdapter owner;

	SecurityCancelListener2(SupporterAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onCancelListener() {

	}
}
