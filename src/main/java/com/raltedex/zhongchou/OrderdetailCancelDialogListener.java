/*
 * Listener for the order detail dialog's cancel choice; its onClick does nothing with the dialog
 * or the button index.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;

class OrderdetailCancelDialogListener implements DialogInterface.OnClickListener {
    final OrderdetailActivity activity;

    OrderdetailCancelDialogListener(OrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        
    }
}
