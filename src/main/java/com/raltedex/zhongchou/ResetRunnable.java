/*
 * Only the unlock grid is touched; the activity's other state is left as it was.
 */
package com.raltedex.zhongchou;

/**
 * Clears a wrongly drawn pattern from the unlock grid.
 */
class ResetRunnable implements Runnable {
	final UnlockGesturePasswordActivity activity;

	ResetRunnable(UnlockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();
	}
}
