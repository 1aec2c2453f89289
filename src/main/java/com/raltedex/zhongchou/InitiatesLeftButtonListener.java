/*
 * Closes InitiatesProjectsActivity when its title bar's left button is pressed, with no prompt or
 * other step in between.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class InitiatesLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final InitiatesProjectsActivity activity;

    InitiatesLeftButtonListener(InitiatesProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
