/*
 * Title-bar left-button handler for ApplyHeadmostActivity: a click on the button finishes the
 * activity passed to the constructor, which closes that screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class ApplyHeadmostLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    ApplyHeadmostLeftClickListener(
            ApplyHeadmostActivity activity) {
        this.activity = activity;
    }

    final ApplyHeadmostActivity activity;
}
