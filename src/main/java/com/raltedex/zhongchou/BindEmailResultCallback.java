/*
 * Handles the reply to binding an email for BindEmailActivity. Only when the reply passes
 * ResponseChecker and has both response code 1 and status 1 does it request the user-center data
 * again, report RESULT_OK to the caller and close the screen; any other combination leaves the
 * screen open.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class BindEmailResultCallback extends ModelCallBack< BaseModel >
{
    final BindEmailActivity activity;
    private Dialog          dialog;

    BindEmailResultCallback( final BindEmailActivity activity )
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
                        // Requests the user-center data again after the bind, passing null in
                        // place of a callback.
                        ActRequests.requestUcCenter( null );
                        // Set before finish so that the launching activity receives RESULT_OK in
                        // onActivityResult.
                        activity.setResult( Activity.RESULT_OK );
                        activity.finish();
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
