/*
 * Finishes IntegralDetailsActivity when the title bar's left button is pressed; the clicked view
 * is ignored.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class IntegralDetailsLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final IntegralDetailsActivity activity;

    IntegralDetailsLeftButtonListener(IntegralDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
