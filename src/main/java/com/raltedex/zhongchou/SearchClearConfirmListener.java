package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;

/**
 * Runs when the user confirms clearing search history.
 */
class SearchClearConfirmListener implements
        OnConfirmListener {
    @Override
    public void onConfirmListener() {
        activity.clearSearchHistory();
        // After clearSearchHistory, the adapter data is cleared, the list redrawn, and the empty
        // history block hidden.
        activity.searchAdapter.clearData();
        activity.searchAdapter
                .notifyDataSetChanged();
        activity.historyLayout
                .setVisibility(View.GONE);
    }

    SearchClearConfirmListener(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
