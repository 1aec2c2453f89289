/*
 * Each constant pairs a string resource with an enabled flag for the right footer button. Unlike
 * FooterButtonState, it has no hidden constant, so every value carries a usable string id.
 */
package com.raltedex.zhongchou;

/**
 * Right footer button of CreateGesturePasswordActivity: its word and whether it can be pressed.
 */
enum RightButtonState {
	Continue(R.string.gesture_btn_continue, true),
	ContinueDisabled(R.string.gesture_btn_continue, false),
	Confirm(R.string.gesture_btn_confirm, true),
	ConfirmDisabled(R.string.gesture_btn_confirm, false),
	Ok(R.string.gesture_btn_ok, true);

	final int text;
	final boolean enabled;

	RightButtonState(int text, boolean enabled) {
		this.text = text;
		this.enabled = enabled;
	}
}
