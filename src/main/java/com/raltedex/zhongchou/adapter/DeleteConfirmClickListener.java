/*
 * Confirm-button handler of the delete dialog: it starts the delete request for its captured deal
 * through the adapter, then closes the dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Deal_listModel;

class DeleteConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;


    DeleteConfirmClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteDeal(model);
        dialog.dismiss();
    }
}
