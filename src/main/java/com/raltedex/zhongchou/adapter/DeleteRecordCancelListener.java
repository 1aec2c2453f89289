/*
 * Negative-button handler for the delete-record confirmation built by DeleteRecordClickListener;
 * it only dismisses the dialog and leaves the order untouched.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class DeleteRecordCancelListener implements DialogInterface.OnClickListener {

    final DeleteRecordClickListener owner;

    DeleteRecordCancelListener(DeleteRecordClickListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
