/*
 * Handles the reply to a phone verification-code request for BindPhoneActivity and shows a
 * progress dialog while the request runs. A reply that passes ResponseChecker with response code 1
 * starts the countdown on sendCodeButton; unlike the email flow, no status field is checked.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class BindPhoneTickCallback extends ModelCallBack< BaseModel >
{
    final BindPhoneActivity activity;
    private Dialog          dialog;

    BindPhoneTickCallback( final BindPhoneActivity activity )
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
        // The null check skips dismissal when onStart has not set the dialog.
        if( dialog != null )
        {
            dialog.dismiss();
        }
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
