/*
 * Handles the server reply to a withdrawal application for ApplyWithdrawActivity: a progress
 * dialog covers the request, and a reply that passes ResponseChecker with response code 1 closes
 * the activity.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ApplyWithdrawFinishCallback extends ModelCallBack< BaseModel >
{
    final ApplyWithdrawActivity activity;
    private Dialog              dialog;

    ApplyWithdrawFinishCallback( final ApplyWithdrawActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onStart()
    {
        // Kept in a field so that onFinish can dismiss this same dialog.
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
        // A true result from checkResponse ends handling here, so the switch below only sees
        // models that passed the check.
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }
        switch( model.getResponse_code() )
        {
            case 1:
                activity.finish();
                break;

            default:
                break;
        }
    }
}
