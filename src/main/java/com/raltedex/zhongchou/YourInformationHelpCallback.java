/*
 * Turns a help-content reply into a terms page: once ResponseChecker passes, it opens
 * ProjectDetailWebviewActivity with the reply's HTML content and a fixed title. No response code
 * is checked, and no progress dialog is shown.
 */
package com.raltedex.zhongchou;

import android.content.Intent;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.HelpActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class YourInformationHelpCallback extends ModelCallBack<HelpActModel>
{
    final YourInformationActivity activity;

    YourInformationHelpCallback( final YourInformationActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onSuccessModel( final HelpActModel model )
    {
        showServiceTerms( (HelpActModel) model );
    }

    public void showServiceTerms( final HelpActModel model )
    {
        if( ResponseChecker.checkResponse( model ) )
        {
            return;
        }
        final Intent intent = new Intent( activity, ProjectDetailWebviewActivity.class );
        // The extras travel under the keys extra_html_content and extra_title, so the receiving
        // screen must read them with the same keys.
        intent.putExtra( "extra_html_content", model.getContent() );
        intent.putExtra( "extra_title", "服务条款" );
        activity.startActivity( intent );
    }
}
