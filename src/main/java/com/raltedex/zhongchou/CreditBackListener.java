/*
 * Back handler for CreditDetailsActivity's title bar. It only finishes the activity and sets no
 * result, so the opener receives the default.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * The title-bar back button closes the credit details screen.
 */
class CreditBackListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final CreditDetailsActivity activity;

    CreditBackListener(CreditDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
