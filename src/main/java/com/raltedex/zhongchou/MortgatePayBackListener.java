/*
 * Closes MortgatePayActivity when the title bar's left button is pressed, by calling finish on it.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class MortgatePayBackListener implements SDSimpleTitleView.OnLeftButtonClickListener
{
    final MortgatePayActivity activity;

    MortgatePayBackListener(MortgatePayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v)
    {
        activity.finish();
    }
}
