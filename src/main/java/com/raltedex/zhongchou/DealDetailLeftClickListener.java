/*
 * Back handler for the deal detail title bar. finish() is its only effect: no result is set and no
 * request is touched here.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * Title-bar back button of the deal detail: closes the screen.
 */
class DealDetailLeftClickListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final DealDetailActivity activity;

    DealDetailLeftClickListener(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        activity.finish();
    }
}
