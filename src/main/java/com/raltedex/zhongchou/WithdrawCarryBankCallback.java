/*
 * Loads the user's bank-card data for WithdrawActivity under a progress dialog and, on a reply
 * that passes ResponseChecker with response code 1, hands the model to setupTabs. onSuccessModel
 * only forwards to handleCarryBankModel, which can also be called directly.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcCarryBankActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;

class WithdrawCarryBankCallback extends ModelCallBack<UcCarryBankActModel>
{
    final WithdrawActivity activity;
    private Dialog dialog;

    WithdrawCarryBankCallback( final WithdrawActivity activity )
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
    public void onSuccessModel( final UcCarryBankActModel model )
    {
        handleCarryBankModel( (UcCarryBankActModel) model );
    }

    public void handleCarryBankModel( final UcCarryBankActModel model )
    {
        // A true result from checkResponse stops handling, so setupTabs never receives a model
        // that failed the check.
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }

        // Codes other than 1 leave the tabs as they were.
        switch( model.getResponse_code() )
        {
            case 1:
                activity.setupTabs( model );
                break;

            default:
                break;
        }
    }
}
