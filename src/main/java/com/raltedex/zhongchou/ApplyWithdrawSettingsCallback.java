/*
 * Loads user settings and, on a reply that passes ResponseChecker with response code 1, opens
 * ModifyPayPasswordActivity with the model attached, while a progress dialog is shown.
 * onSuccessModel only forwards to openModifyPassword, which can also be called directly with a
 * model.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;
import android.content.Intent;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcSettingsActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class ApplyWithdrawSettingsCallback extends ModelCallBack<UcSettingsActModel>
{
    final ApplyWithdrawActivity activity;
    private Dialog              dialog;

    ApplyWithdrawSettingsCallback( final ApplyWithdrawActivity activity )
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
    public void onSuccessModel( final UcSettingsActModel model )
    {
        openModifyPassword( (UcSettingsActModel) model );
    }

    /**
     * Any response code other than 1 is ignored here without feedback.
     */
    public void openModifyPassword( final UcSettingsActModel model )
    {
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }
        switch( model.getResponse_code() )
        {
            case 1:
                if( model != null )
                {
                    final Intent intent = new Intent( activity, ModifyPayPasswordActivity.class );
                    // The model travels under the key "extra_model", which the receiving activity
                    // must read with the same key, and putExtra with an object needs it to be
                    // Serializable or Parcelable.
                    intent.putExtra( "extra_model", model );
                    activity.startActivity( intent );
                }
                break;

            default:
                break;
        }
    }
}
