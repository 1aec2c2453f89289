/*
 * Title-bar left-button handler for SaveResetPwdActivity: a click on the button finishes the
 * activity passed to the constructor, which closes the reset screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class SaveResetPwdLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    SaveResetPwdLeftClickListener(
            SaveResetPwdActivity activity) {
        this.activity = activity;
    }

    final SaveResetPwdActivity activity;
}
