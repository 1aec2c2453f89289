/*
 * Title-bar left-button handler for SearchActivity: a click finishes the activity passed to the
 * constructor.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class SearchLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    SearchLeftClickListener(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
