/*
 * Title-bar left-button handler for ReturnIncreaseActivity: a click on the button finishes the
 * activity passed to the constructor, which closes the screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class ReturnIncreaseLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    ReturnIncreaseLeftClickListener(
            ReturnIncreaseActivity activity) {
        this.activity = activity;
    }

    final ReturnIncreaseActivity activity;
}
