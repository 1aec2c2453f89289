/*
 * Handles the reply to a verification-code request for YourInformationActivity, with a progress
 * dialog shown from onStart until onFinish. A reply that passes ResponseChecker with response code
 * 1 starts the countdown on the activity's sendCodeButton.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class YourInformationTickCallback extends ModelCallBack< BaseModel >
{
    final YourInformationActivity activity;
    private Dialog                dialog;

    YourInformationTickCallback( final YourInformationActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        dialog = DialogUtils.showProgressDialog( "" );
    }

    @Override
    public void onFinish()
    {
        // Dismisses the dialog set in onStart; there is no null check, so onStart must have run
        // first.
        dialog.dismiss();
    }

    @Override
    public void onSuccessModel( final BaseModel model )
    {
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }

        switch( model.getResponse_code() )
        {
            case 1:
                activity.sendCodeButton.startTickWork();
                break;

            default:
                break;
        }
    }
}
