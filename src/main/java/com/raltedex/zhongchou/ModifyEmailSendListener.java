/*
 * Decides when a press of the send-code button asks ModifyEmailActivity to send an email code.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

class ModifyEmailSendListener implements SDSendValidateButtonListener
{
    final ModifyEmailActivity activity;

    ModifyEmailSendListener(ModifyEmailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClickSendValidateButton()
    {
        // When getIs_email() returns 1, the code is sent with no input check. Any other value
        // sends only if checkEmailInput returns true.
        if(activity.settingsModel.getIs_email() ==1){
            activity.sendEmailCode();
        }else{
            if (activity.checkEmailInput())
            {
                activity.sendEmailCode();
            }
        }

    }

    /**
     * Left empty; nothing happens on each tick.
     */
    @Override
    public void onTick()
    {
    }
}
