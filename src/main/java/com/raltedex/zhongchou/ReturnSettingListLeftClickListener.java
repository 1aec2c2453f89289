/*
 * Title-bar left-button handler for ReturnSettingListActivity: a click on the button finishes the
 * activity passed to the constructor, which closes the list screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class ReturnSettingListLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    ReturnSettingListLeftClickListener(
            ReturnSettingListActivity activity) {
        this.activity = activity;
    }

    final ReturnSettingListActivity activity;
}
