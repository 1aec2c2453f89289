/*
 * Decides when a press of the send-code button asks ModifyMobileActivity to send a mobile code.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.customview.SDSendValidateButton.SDSendValidateButtonListener;

class ModifyMobileSendListener implements SDSendValidateButtonListener
{
    final ModifyMobileActivity activity;

    ModifyMobileSendListener(ModifyMobileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClickSendValidateButton()
    {

        // When getIs_mobile() returns 1, the code is sent with no input check. Any other value
        // sends only if checkMobileInput returns true.
        if(activity.settingsModel.getIs_mobile()==1){
            activity.sendMobileCode();
        }else{
            if (activity.checkMobileInput())
            {
                activity.sendMobileCode();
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
