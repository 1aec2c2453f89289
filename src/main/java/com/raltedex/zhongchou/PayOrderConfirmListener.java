/*
 * On confirm, sets RESULT_OK on the callback's PayOrderActivity and then finishes it.
 */
package com.raltedex.zhongchou;

import android.app.Activity;

import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class PayOrderConfirmListener implements OnConfirmListener {
	final PayOrderCallback owner;
	
	PayOrderConfirmListener(final PayOrderCallback c) {
		owner = c;
	}
	
	@Override
	public void onConfirmListener() {
		// The result is set before finish() so it goes back to the activity that started this one.
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
	}
}
