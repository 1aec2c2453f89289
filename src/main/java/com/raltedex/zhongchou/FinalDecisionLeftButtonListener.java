/*
 * Closes FinalDecisionActivity when the title bar's left button is pressed; the view argument is
 * not used.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class FinalDecisionLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final FinalDecisionActivity activity;

    FinalDecisionLeftButtonListener(FinalDecisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
