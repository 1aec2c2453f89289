/*
 * Wired to the withdraw screen's title bar. It holds that activity from construction and finishes
 * it when the left button is tapped.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * Title-bar back button closes the withdraw screen.
 */
class WithdrawTitleLeftClickListener implements SDSimpleTitleView.OnLeftButtonClickListener
{
    final WithdrawActivity activity;

    WithdrawTitleLeftClickListener( final WithdrawActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick( final View v )
    {
        activity.finish();
    }
}
