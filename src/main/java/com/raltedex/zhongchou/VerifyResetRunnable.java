/*
 * Posted on the grid with a delay after a wrong try and removed by the pattern listener when a new
 * touch starts, so it does not wipe a new drawing.
 */
package com.raltedex.zhongchou;

/**
 * Clears a wrongly drawn pattern from the verify grid.
 */
class VerifyResetRunnable implements Runnable {
	final VerifyLockGesturePasswordActivity activity;

	VerifyResetRunnable(VerifyLockGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();
	}
}
