/*
 * Handles a tap on a suggestion in the search auto-complete list. The tapped item's content is put
 * into the keyword field, and then a click on searchLayout is triggered.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.raltedex.zhongchou.model.act.SearchAutoData;

class SearchAutoItemClickListener implements
        OnItemClickListener {
    @Override
    public void onItemClick(
            AdapterView<?> parent,
            View view, int position,
            long id) {
        // The item is read from the activity's searchAdapter at the tapped position and must be a
        // SearchAutoData.
        SearchAutoData data = (SearchAutoData) activity.searchAdapter
                .getItem(position);
        activity.keyEditText.setText(data
                .getContent());
        // performClick fires whatever click listener searchLayout has, after the keyword has been
        // set.
        activity.searchLayout.performClick();
    }

    SearchAutoItemClickListener(
            SearchActivity activity) {
        this.activity = activity;
    }

    final SearchActivity activity;
}
