/*
 * Maps the title bar's right button on MortgatePayActivity to requestMortgateInfo, so each press
 * sends a fresh request for the mortgage data.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class MortgatePayRightListener implements SDSimpleTitleView.OnRightButtonClickListener
{
    final MortgatePayActivity activity;

    MortgatePayRightListener(MortgatePayActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRightBtnClick(View v)
    {
        activity.requestMortgateInfo();
    }
}
