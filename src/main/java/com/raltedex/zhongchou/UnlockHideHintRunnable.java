/*
 * Posted through the unlock activity's handler to restore the hint's text and dark colour after a
 * wrong-pattern message, or when the lockout countdown ends.
 */
package com.raltedex.zhongchou;

/**
 * Replaces the red error or countdown hint of the unlock screen with the plain prompt again.
 */
class UnlockHideHintRunnable implements Runnable {
	final UnlockGesturePasswordActivity activity;

	UnlockHideHintRunnable(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.mText.setText("请绘制手势密码");
		activity.mText.setTextColor(activity.getResources().getColor(R.color.l1_text_dark));
	}
}
