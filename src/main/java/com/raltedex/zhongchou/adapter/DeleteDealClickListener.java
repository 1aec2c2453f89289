/*
 * Click handler for a deal row's delete label; it opens the adapter's confirmation dialog instead
 * of deleting at once.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Deal_listModel;

class DeleteDealClickListener implements View.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;


    DeleteDealClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
        adapter.showDeleteConfirm(model);
    }
}
