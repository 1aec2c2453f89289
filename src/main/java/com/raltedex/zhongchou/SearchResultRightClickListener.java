/*
 * Right title-bar button on the search results screen. It opens SearchActivity carrying this
 * screen's searchType, then finishes the results screen, so a new search replaces the results
 * instead of stacking on them.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnRightButtonClickListener;

class SearchResultRightClickListener implements
        OnRightButtonClickListener {

    @Override
    public void onRightBtnClick(View view) {
        Intent intent = new Intent(
                activity, SearchActivity.class);
        // The new search keeps the kind (crowdfunding or equity) of these results.
        intent.putExtra("search_type", activity.searchType);
        activity.startActivity(intent);
        // Because the results screen is finished here, pressing back from the new search does not
        // return to these results.
        activity.finish();
    }

    SearchResultRightClickListener(
            SearchResultActivity activity) {
        this.activity = activity;
    }

    final SearchResultActivity activity;
}
