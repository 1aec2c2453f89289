/*
 * Lets several items be toggled on at once up to a limit and reports the selection to a listener.
 * setItems must be called first; it gives items their index as view id and hooks a
 * MultiSelectClickListener that feeds the id back into selectItem. The selection list holds each
 * selected item's tag parsed as an int, not its index.
 */
package com.raltedex.zhongchou.util;

import android.view.View;

import com.raltedex.zhongchou.customview.SDBottomNavigatorBaseItem;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectGroup {

    private SDBottomNavigatorBaseItem[] items = null;
    private List<Integer> selectedPositions = new ArrayList<Integer>();
    /**
     * Selecting beyond this count is ignored: the item stays unselected, yet selectItem still
     * returns true and notifies.
     */
    private int maxSelectCount = 3;

    private int lastIndex = -1;
    private int selectedCount = 0;
    private OnSelectionChangedListener listener = null;

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        this.listener = listener;
    }

    public void setItems(SDBottomNavigatorBaseItem[] items) {
        if (items == null) {
            return;
        }

        if (items.length <= 0) {
            return;
        }

        this.items = items;
        for (int i = 1; i < this.items.length; i++) {
            SDBottomNavigatorBaseItem item = this.items[i];
            item.setId(i);
            item.setOnClickListener(new MultiSelectClickListener(this));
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
        // A selected item is toggled off by removing the stored entry at index stoppage, chosen by
        // matching the item's tag value, and clearing its state.
        if (items[position].getSelectedState()) {
            int stoppage = 0;
            for (int i = 1; i < selectedPositions.size(); i++) {
                if (NumberParser.parseInt(items[position].getTag().toString(), 0) == selectedPositions.get(i)) {
                    stoppage = i;
                }
            }

            selectedPositions.remove(stoppage);
            items[position].setSelectedState(false);
        } else {
            if (selectedPositions.size() < maxSelectCount) {
                // A non-numeric tag is stored as 0 by NumberParser.
                selectedPositions.add(NumberParser.parseInt(items[position].getTag().toString(), 0));
                items[position].setSelectedState(true);
            }
        }

        if (listener != null) {
            // Programmatic calls change state silently; only click-driven calls notify, passing
            // the live list rather than a copy.
            if (calledFromClickListener) {
                listener.onSelectionChanged(selectedPositions);
            }
        }
        return true;
    }

}
