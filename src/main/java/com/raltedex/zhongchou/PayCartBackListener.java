/*
 * Closes PayCartActivity when the title bar's left button is pressed, by calling finish on it.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class PayCartBackListener implements OnLeftButtonClickListener {
    final PayCartActivity activity;

    PayCartBackListener(PayCartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        activity.finish();
    }
}
