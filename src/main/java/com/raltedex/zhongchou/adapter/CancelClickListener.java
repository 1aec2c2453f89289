/*
 * Dialog button handler for the delete confirmation's cancel choice; it only dismisses the dialog
 * and leaves the deal untouched.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class CancelClickListener implements android.content.DialogInterface.OnClickListener {
    final DealListAdapter2 adapter;


    CancelClickListener(DealListAdapter2 adapter) {
        this.adapter = adapter;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
