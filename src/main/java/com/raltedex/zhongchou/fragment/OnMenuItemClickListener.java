/*
 * Receives menu clicks forwarded by MenuItemClickHandler, with the item's index.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

public interface OnMenuItemClickListener {
    void onItemClick(View view, int position);
}
