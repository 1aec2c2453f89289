/*
 * Title-bar left button handler for the gesture password guide: pressing it finishes
 * GuideGesturePasswordActivity without starting any other screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class GuideGestureLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final GuideGesturePasswordActivity activity;

    GuideGestureLeftButtonListener(GuideGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
