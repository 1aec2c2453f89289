/*
 * Forwards each tap on the send-code button of BindPhoneActivity to its requestVerifyCode, with no
 * input check here, and ignores ticks.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

class BindPhoneSendValidateListener implements SDSendValidateButtonListener
{
    final BindPhoneActivity activity;

    BindPhoneSendValidateListener( final BindPhoneActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onTick()
    {
    }

    @Override
    public void onClickSendValidateButton()
    {
        activity.requestVerifyCode();
    }
}
