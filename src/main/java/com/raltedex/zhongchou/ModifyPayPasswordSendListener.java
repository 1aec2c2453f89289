/*
 * Asks ModifyPayPasswordActivity to send a pay code on every press of the send-code button, with
 * no input check beforehand.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

class ModifyPayPasswordSendListener implements SDSendValidateButtonListener
{
    final ModifyPayPasswordActivity activity;

    ModifyPayPasswordSendListener(ModifyPayPasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClickSendValidateButton()
    {
        activity.sendPayCode();
    }

    /**
     * Left empty; nothing happens on each tick.
     */
    @Override
    public void onTick()
    {
    }
}
