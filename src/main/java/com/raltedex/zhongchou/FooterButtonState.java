/*
 * Each constant pairs a string resource id with an enabled flag. The disabled variants keep the
 * same word and only change whether the button can be pressed.
 */
package com.raltedex.zhongchou;

/**
 * Left footer button of CreateGesturePasswordActivity: its word and whether it can be pressed.
 * Gone hides the button, so its text is never read.
 */
enum FooterButtonState {
	Cancel(R.string.gesture_btn_cancel, true),
	CancelDisabled(R.string.gesture_btn_cancel, false),
	Retry(R.string.gesture_btn_retry, true),
	RetryDisabled(R.string.gesture_btn_retry, false),
	/**
	 * -1 is not a string resource, so Gone's text must never be passed to setText.
	 */
	Gone(-1, false);

	final int text;
	final boolean enabled;

	FooterButtonState(int text, boolean enabled) {
		this.text = text;
		this.enabled = enabled;
	}
}
