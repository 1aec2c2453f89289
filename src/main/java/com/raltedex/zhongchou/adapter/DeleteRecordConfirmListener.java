/*
 * Positive-button handler for the delete-record dialog. It sends the stored order to
 * AccountOrderAdapter.deleteOrder through the click listener's owner, then dismisses the dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;

class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {

    final DeleteRecordClickListener owner;
    private final Uc_accountActOrder_listModel model;

    DeleteRecordConfirmListener(DeleteRecordClickListener owner, Uc_accountActOrder_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.deleteOrder(model);
        dialog.dismiss();
    }
}
