/*
 * Keeps the three text views of one search-suggestion row, so SearchAutoAdapter can fetch them
 * from the row's tag.
 */
package com.raltedex.zhongchou.adapter;

import android.widget.TextView;

class AutoSearchViewHolder {
    TextView addView;
    TextView contentView;
    TextView imageView;
    final SearchAutoAdapter owner;

    AutoSearchViewHolder(SearchAutoAdapter owner) {
        this.owner = owner;
    }
}
