package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnRightButtonClickListener;

/**
 * Opens a new search and closes the results, so Back skips the old results.
 */
class SearchResultRightClickListener implements
        OnRightButtonClickListener {

    @Override
    public void onRightBtnClick(View view) {
        activity.startActivity(new Intent(
                activity, SearchActivity.class));
        activity.finish();
    }

    SearchResultRightClickListener(
            SearchResultActivity activity) {
        this.activity = activity;
    }

    final SearchResultActivity activity;
}
