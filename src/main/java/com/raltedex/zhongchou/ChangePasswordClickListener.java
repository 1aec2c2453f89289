/*
 * Click handler on the unlock screen that replaces it with the verify screen: it starts the new
 * activity, then finishes itself.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;

/**
 * "修改手势密码": the old gesture is verified on the verify screen, which then leads to creating the
 * new one. The verify screen keeps the app locked, so this one can close.
 */
class ChangePasswordClickListener implements View.OnClickListener {
	final UnlockGesturePasswordActivity activity;

	ChangePasswordClickListener(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, VerifyLockGesturePasswordActivity.class));
		// Finishing removes the unlock screen from the back stack, so pressing back on the verify
		// screen does not return to it.
		activity.finish();
	}
}
