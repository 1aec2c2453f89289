/*
 * Forwards each tap on the send-code button of YourInformationActivity to its requestVerifyCode,
 * with no input check here, and ignores ticks.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

class YourInformationSendValidateListener implements SDSendValidateButtonListener
{
    final YourInformationActivity activity;

    YourInformationSendValidateListener( final YourInformationActivity activity )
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
