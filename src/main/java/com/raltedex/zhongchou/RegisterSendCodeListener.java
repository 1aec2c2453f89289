/*
 * On the send-code button's click, requests an email code from RegisterActivity only if checkEmail
 * passes. Tick events do nothing.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton;

class RegisterSendCodeListener implements
		SDSendValidateButton.SDSendValidateButtonListener {
	final RegisterActivity activity;

	RegisterSendCodeListener(final RegisterActivity a) {
		activity = a;
	}

	@Override
	public void onTick() {
	}

	@Override
	public void onClickSendValidateButton() {
		if (activity.checkEmail()){
			activity.requestEmailCode();
		}
	}
}
