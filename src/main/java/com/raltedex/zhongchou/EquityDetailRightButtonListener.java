/*
 * Connects the right button of the equity detail screen's title bar to the activity's share
 * action; the listener does nothing else.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class EquityDetailRightButtonListener implements SDSimpleTitleView.OnRightButtonClickListener {
    final EquityDetailActivity activity;

    EquityDetailRightButtonListener(EquityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightBtnClick(View v) {
        activity.share();
    }
}
