/*
 * Holds the send-out-reward activity and finishes it when the title bar's left button is tapped.
 * The field is declared after the methods but is set in the constructor before any click can
 * arrive.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * The title bar's left button closes the send-out-reward screen.
 */
class SupportTitleLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    SupportTitleLeftClickListener(
            Uc_account_support_rightNowActivity activity) {
        this.activity = activity;
    }

    final Uc_account_support_rightNowActivity activity;
}
