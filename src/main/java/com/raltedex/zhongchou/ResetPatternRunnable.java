/*
 * Clears the create screen's pattern. PatternEventListener removes this runnable from the view's
 * queue when drawing starts or the pattern is cleared, so a pending run does not wipe a new
 * drawing.
 */
package com.raltedex.zhongchou;

/**
 * Clears a wrong or too-short pattern from the grid; posted 2 s after it is shown.
 */
class ResetPatternRunnable implements Runnable {
	final CreateGesturePasswordActivity activity;

	ResetPatternRunnable(CreateGesturePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.lockPatternView.clearPattern();
	}
}
