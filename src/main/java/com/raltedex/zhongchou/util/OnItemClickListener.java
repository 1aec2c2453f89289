/*
 * Receives the clicked view and its index from SingleSelectGroup after a selection change.
 */
package com.raltedex.zhongchou.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
