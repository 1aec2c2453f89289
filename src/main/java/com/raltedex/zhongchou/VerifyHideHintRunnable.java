/*
 * The verify screen's version of the hint reset, posted through the activity's handler after a
 * wrong try's message or when the lockout ends; it restores the hint's text and colour.
 */
package com.raltedex.zhongchou;

/**
 * Replaces the red error or countdown hint of the verify screen with the plain prompt again.
 */
class VerifyHideHintRunnable implements Runnable {
	final VerifyLockGesturePasswordActivity activity;

	VerifyHideHintRunnable(VerifyLockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hintText.setText("请绘制原手势密码");
		activity.hintText.setTextColor(activity.getResources().getColor(R.color.l1_text_dark));
	}
}
