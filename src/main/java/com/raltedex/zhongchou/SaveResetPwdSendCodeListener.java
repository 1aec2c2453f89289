package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

/**
 * Send-code button hooks; a click calls sendResetCode, and each tick does nothing.
 */
class SaveResetPwdSendCodeListener implements
        SDSendValidateButtonListener {
    @Override
    public void onClickSendValidateButton() {
        activity.sendResetCode();
    }

    @Override
    public void onTick() {

    }

    SaveResetPwdSendCodeListener(
            SaveResetPwdActivity activity) {
        this.activity = activity;
    }

    final SaveResetPwdActivity activity;
}
