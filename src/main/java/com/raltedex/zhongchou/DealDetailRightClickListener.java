/*
 * Forwards the title bar's right-button tap to DealDetailActivity, whose share fields are filled
 * by DealDetailCallback on each successful deal_detail reply.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * Title-bar share button of the deal detail; every tap hands off to the activity's share().
 */
class DealDetailRightClickListener implements SDSimpleTitleView.OnRightButtonClickListener {
    final DealDetailActivity activity;

    DealDetailRightClickListener(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRightBtnClick(View v) {
        activity.share();
    }
}
