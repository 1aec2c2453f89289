/*
 * Closes ChangeInfoActivity when the left button of its title bar is tapped, calling finish on the
 * activity given to the constructor.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ChangeInfoLeftClickListener implements SDSimpleTitleView.OnLeftButtonClickListener
{
    final ChangeInfoActivity activity;

    ChangeInfoLeftClickListener( final ChangeInfoActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick( final View v )
    {
        activity.finish();
    }
}
