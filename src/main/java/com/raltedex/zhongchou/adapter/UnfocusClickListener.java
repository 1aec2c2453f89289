/*
 * Click handler for a followed project's unfollow control. It keeps the project model and row
 * position captured at bind time and passes the id and position to FocusAdapter.unfocus.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Deal_listModel;

class UnfocusClickListener implements View.OnClickListener {

    final FocusAdapter owner;
    private final Deal_listModel model;
    private final int position;

    UnfocusClickListener(FocusAdapter owner, Deal_listModel model, int position) {
        super();
        this.owner = owner;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.unfocus(model.getId(), position);
    }
}
