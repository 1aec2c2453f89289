/*
 * Handles the reply to sending an email code for BindEmailActivity under a progress dialog: a
 * reply that passes ResponseChecker with response code 1 and status 1 starts the countdown on the
 * activity's sendCodeButton.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class BindEmailTickCallback extends ModelCallBack< BaseModel >
{
    final BindEmailActivity activity;
    private Dialog          dialog;

    BindEmailTickCallback( final BindEmailActivity activity )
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
                switch( model.getStatus() )
                {
                    case 1:
                        // The tick work starts only once the server confirms the send, not on the
                        // tap itself, so a reply with any other code or status leaves the button
                        // untouched.
                        activity.sendCodeButton.startTickWork();
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }
}
