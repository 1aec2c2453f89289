/*
 * Answers the send-code button's click by calling sendMobileCode on RegisterActivity. Tick events
 * are ignored.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton;

class RegisterResendCodeListener implements
		SDSendValidateButton.SDSendValidateButtonListener {
	final RegisterActivity activity;
	
	RegisterResendCodeListener(final RegisterActivity a) {
		activity = a;
	}
	
	@Override
	public void onTick() {
	}
	
	@Override
	public void onClickSendValidateButton() {
		// 获取验证码
		activity.sendMobileCode();
	}
}
