package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * Title-bar right button toggles the withdraw screen's edit mode through activity.toggleEditMode().
 */
class WithdrawRightClickListener implements SDSimpleTitleView.OnRightButtonClickListener
{
    final WithdrawActivity activity;

    WithdrawRightClickListener( final WithdrawActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onRightBtnClick( final View v )
    {
        activity.toggleEditMode();
    }
}
