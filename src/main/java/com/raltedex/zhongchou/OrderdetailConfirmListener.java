/*
 * Confirms receipt of the order when a dialog button is pressed, by calling requestConfirmReceipt
 * on the activity.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;

class OrderdetailConfirmListener implements DialogInterface.OnClickListener {
    final OrderdetailActivity activity;

    OrderdetailConfirmListener(OrderdetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the button index is read, so any button wired to this listener
        // triggers the request.
        activity.requestConfirmReceipt();
    }
}
