/*
 * Handles the reply to binding a phone for BindPhoneActivity: a reply that passes ResponseChecker
 * with response code 1 reports RESULT_OK to the caller and closes the screen. Unlike the email
 * flow, it checks no status and shows no progress dialog.
 */
package com.raltedex.zhongchou;

import android.app.Activity;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class BindPhoneResultCallback extends ModelCallBack< BaseModel >
{
    final BindPhoneActivity activity;

    BindPhoneResultCallback( final BindPhoneActivity activity )
    {
        this.activity = activity;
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
                activity.setResult( Activity.RESULT_OK );
                activity.finish();
                break;

            default:
                break;
        }
    }
}
