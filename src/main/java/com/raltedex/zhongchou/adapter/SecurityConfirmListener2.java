/*
 * Confirm handler for the real-name verification prompt: it opens SecurityInformationActivity from
 * the adapter's activity.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;

import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class SecurityConfirmListener2 implements
		CustomDialog.OnConfirmListener {
	final SupporterAdapter owner;

	SecurityConfirmListener2(SupporterAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirmListener() {
		Intent intent = new Intent(owner.activity,
				SecurityInformationActivity.class);
		owner.activity.startActivity(intent);
	}
}
