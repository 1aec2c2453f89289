/*
 * Click listener that forwards a tapped item's view id to its MultiSelectGroup as the position,
 * marking the call as click-driven.
 */
package com.raltedex.zhongchou.util;

import android.view.View;

class MultiSelectClickListener implements View.OnClickListener {

    final MultiSelectGroup owner;

    MultiSelectClickListener(MultiSelectGroup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectItem(v.getId(), v, true);
    }

}
