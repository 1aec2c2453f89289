/*
 * Passes selection changes to ApplyHeadmostActivity by replacing its cateIds field with the list
 * handed to the callback.
 */
package com.raltedex.zhongchou;

import java.util.List;

import com.raltedex.zhongchou.util.OnSelectionChangedListener;

class ApplyHeadmostSelectionListener implements OnSelectionChangedListener {

    final private ApplyHeadmostActivity activity;

    ApplyHeadmostSelectionListener(ApplyHeadmostActivity applyHeadmostActivity) {
        this.activity = applyHeadmostActivity;
    }

    @Override
    public void onSelectionChanged(List<Integer> selections) {
        // The given list reference is stored as is, without copying.
        activity.cateIds = selections;
    }
}
