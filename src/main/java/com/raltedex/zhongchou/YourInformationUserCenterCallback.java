/*
 * Loads user-center data for YourInformationActivity under a progress dialog. When the reply
 * passes ResponseChecker, response code 1 sends the model to goToApplyEntrepreneur, and the
 * reply's info text is shown as a toast whatever the code. onSuccessModel only forwards to
 * handleUserCenterModel.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class YourInformationUserCenterCallback extends ModelCallBack<UcCenterActModel>
{
    final YourInformationActivity activity;
    private Dialog                dialog;

    YourInformationUserCenterCallback( final YourInformationActivity activity )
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
    public void onSuccessModel( final UcCenterActModel model )
    {
        handleUserCenterModel( (UcCenterActModel) model );
    }

    public void handleUserCenterModel( final UcCenterActModel model )
    {
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }
        switch( model.getResponse_code() )
        {
            case 1:
                activity.goToApplyEntrepreneur( model );
                break;

            default:
                break;
        }
        // Reached for every response code once the check passes, including after
        // goToApplyEntrepreneur, but skipped when checkResponse returns true.
        ToastUtils.show( model.getInfo() );
    }
}
