/*
 * Title-bar left-button handler for ReturnEditActivity: a click on the button finishes the
 * activity passed to the constructor, which closes the edit screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class ReturnEditLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    ReturnEditLeftClickListener(
            ReturnEditActivity activity) {
        this.activity = activity;
    }

    final ReturnEditActivity activity;
}
