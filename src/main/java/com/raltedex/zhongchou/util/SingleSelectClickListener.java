/*
 * Click listener that forwards a tapped item's view id to its SingleSelectGroup as the position,
 * marking the call as click-driven.
 */
package com.raltedex.zhongchou.util;

import android.view.View;

class SingleSelectClickListener implements View.OnClickListener {

    final SingleSelectGroup owner;

    SingleSelectClickListener(SingleSelectGroup owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.selectItem(v.getId(), v, true);
    }

}
