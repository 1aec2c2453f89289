/*
 * Left title-bar handler for EquityDetailActivity. It finishes without calling setResult, so the
 * opener receives the default result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * Title-bar back button of the equity detail screen: closes it.
 */
class EquityDetailLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final EquityDetailActivity activity;

    EquityDetailLeftButtonListener(EquityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        activity.finish();
    }
}
