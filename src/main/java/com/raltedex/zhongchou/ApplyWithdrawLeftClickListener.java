/*
 * Closes ApplyWithdrawActivity when the left button of its title bar is tapped, calling finish on
 * the activity given to the constructor.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ApplyWithdrawLeftClickListener implements SDSimpleTitleView.OnLeftButtonClickListener
{
    final ApplyWithdrawActivity activity;

    ApplyWithdrawLeftClickListener( final ApplyWithdrawActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick( final View v )
    {
        activity.finish();
    }
}
