/*
 * Keeps exactly one item selected among a set of navigator items, like a tab bar. setItems gives
 * each item its index as view id and a SingleSelectClickListener, so a tap calls selectItem with
 * that index. selectItem swaps the selected state and tells the OnItemClickListener.
 */
package com.raltedex.zhongchou.util;

import android.view.View;

import com.raltedex.zhongchou.customview.SDBottomNavigatorBaseItem;

public class SingleSelectGroup {

    private SDBottomNavigatorBaseItem[] items = null;
    /**
     * -1 means nothing is selected yet; previousIndex holds the index that was selected before the
     * last change.
     */
    private int selectedIndex = -1;
    private int previousIndex = 0;

    private OnItemClickListener listener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(SDBottomNavigatorBaseItem... items) {
        if (items == null) {
            return;
        }

        if (items.length <= 0) {
            return;
        }

        this.items = items;
        for (int i = 0; i < this.items.length; i++) {
            SDBottomNavigatorBaseItem item = this.items[i];
            item.setId(i);
            item.setOnClickListener(new SingleSelectClickListener(this));
            item.setSelectedState(false);
        }
    }

    public boolean selectItem(int position, View view, boolean calledFromClickListener) {
        if (items == null) {
            return false;
        }
        if (items.length <= 0) {
            return false;
        }
        if (position >= items.length) {
            return false;
        }
        // Re-selecting the current item returns false and fires no callback.
        if (position == selectedIndex) {
            return false;
        }

        // Example: with item 2 selected, selecting 0 marks 0 on, clears 2, and leaves
        // previousIndex 2 and selectedIndex 0.
        items[position].setSelectedState(true);
        if (selectedIndex != -1) {
            items[selectedIndex].setSelectedState(false);
        }

        previousIndex = selectedIndex;
        selectedIndex = position;

        if (listener != null) {
            if (calledFromClickListener) {
                listener.onItemClick(view, position);
            }
        }
        return true;
    }

}
