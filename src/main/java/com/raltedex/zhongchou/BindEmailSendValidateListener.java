/*
 * Reacts to the send-code button of BindEmailActivity: a tap sends the email code only after
 * validateEmailInput returns true, and ticks are ignored.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

class BindEmailSendValidateListener implements SDSendValidateButtonListener
{
    final BindEmailActivity activity;

    BindEmailSendValidateListener( final BindEmailActivity activity )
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
        if( activity.validateEmailInput() )
        {
            activity.sendEmailCode();
        }
    }
}
