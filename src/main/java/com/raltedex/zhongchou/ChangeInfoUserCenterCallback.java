/*
 * Refreshes user-center data for ChangeInfoActivity under a progress dialog. On a reply that
 * passes ResponseChecker with response code 1, saveUserCenterModel stores the new model in the App
 * instance, rebinds the screen from it, and posts a refresh event on the default EventBus for
 * other subscribers.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

import de.greenrobot.event.EventBus;

class ChangeInfoUserCenterCallback extends ModelCallBack<UcCenterActModel>
{
    final ChangeInfoActivity activity;
    private Dialog           dialog;

    ChangeInfoUserCenterCallback( final ChangeInfoActivity activity )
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
        saveUserCenterModel( (UcCenterActModel) model );
    }

    public void saveUserCenterModel( final UcCenterActModel model )
    {
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }
        switch( model.getResponse_code() )
        {
            case 1:
                // The fresh model takes user_pwd from the cached model before replacing it, so the
                // stored password carries over; this needs App to already hold a non-null
                // UcCenterModel.
                model.setUser_pwd( App.getInstance().getUcCenterModel().getUser_pwd() );
                App.getInstance().setUcCenterModel( model );
                activity.bindUserInfo( model );
                // The event code is the enum ordinal, so reordering the EventType constants
                // changes the value that subscribers receive.
                EventBus.getDefault().post( new EventMessage( null, EventType.EVENT_REFRESH_USERCENTER_SUCCESS.ordinal() ) );
                break;

            default:
                break;
        }
    }
}
