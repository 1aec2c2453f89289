/*
 * Finishes ItemInformationActivity when the title bar's left button is pressed and takes no other
 * step.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class ItemInfoLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final ItemInformationActivity activity;

    ItemInfoLeftButtonListener(ItemInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
