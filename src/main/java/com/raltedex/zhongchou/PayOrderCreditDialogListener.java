/*
 * On confirm of the credit alert, finishes PayOrderActivity. Before that, it opens
 * UcAccountListActivity when extraModel.isContinueCredit is 0.
 */
package com.raltedex.zhongchou;

import android.content.Intent;

import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

class PayOrderCreditDialogListener implements OnConfirmListener {
	final PayOrderSimpleCallback owner;
	
	PayOrderCreditDialogListener(final PayOrderSimpleCallback c) {
		owner = c;
	}
	
	@Override
	public void onConfirmListener() {
		// Any non-zero value skips the account list and only finishes.
		if (owner.activity.extraModel.isContinueCredit == 0) {
			Intent intent = new Intent(owner.activity, UcAccountListActivity.class);
			owner.activity.startActivity(intent);
		}
		owner.activity.finish();
	}
}
