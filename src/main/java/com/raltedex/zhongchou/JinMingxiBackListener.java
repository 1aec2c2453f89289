/*
 * Closes JinMingxiActivity when the title bar's left button is pressed, by calling finish on the
 * activity given at construction.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class JinMingxiBackListener implements SDSimpleTitleView.OnLeftButtonClickListener
{
    final JinMingxiActivity activity;

    JinMingxiBackListener(JinMingxiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v)
    {
        activity.finish();
    }
}
