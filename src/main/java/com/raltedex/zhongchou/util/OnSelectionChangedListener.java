/*
 * Receives the current list of selected tag values from MultiSelectGroup after each click.
 */
package com.raltedex.zhongchou.util;

import java.util.List;

public interface OnSelectionChangedListener {
    void onSelectionChanged(List<Integer> selectedList);
}
