/*
 * Live filter for the search history. Each text change filters searchAdapter by the current text,
 * shows historyLayout only while matches remain, and then resizes autoListView to fit its rows.
 */
package com.raltedex.zhongchou;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.raltedex.zhongchou.util.DensityUtils;

class SearchTextWatcher implements TextWatcher {

    /**
     * Only onTextChanged acts; the other two hooks are empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(
            CharSequence s, int start,
            int count, int after) {
    }

    @Override
    public void onTextChanged(
            CharSequence s, int start,
            int before, int count) {
        activity.searchAdapter.filter(s);
        // Zero matches hide the whole history block. One or more matches show it.
        if (activity.searchAdapter
                .getCount() > 0) {
            activity.historyLayout
                    .setVisibility(View.VISIBLE);
        } else {
            activity.historyLayout
                    .setVisibility(View.GONE);
        }
        // This is called after filtering so the list height is based on the rows that are left.
        DensityUtils
                .setListViewHeightBasedOnChildren(activity.autoListView);
    }

    SearchTextWatcher(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
