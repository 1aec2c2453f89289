/*
 * Title-bar left-button handler for SearchResultActivity: a click on the button finishes the
 * activity passed to the constructor.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class SearchResultLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    SearchResultLeftClickListener(
            SearchResultActivity activity) {
        this.activity = activity;
    }

    final SearchResultActivity activity;
}
