/*
 * Closes LoginActivity when the title bar's left button is pressed, by calling finish on that
 * activity.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class LoginBackListener implements SDSimpleTitleView.OnLeftButtonClickListener
{
    final LoginActivity activity;

    LoginBackListener(LoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v)
    {
        activity.finish();
    }
}
