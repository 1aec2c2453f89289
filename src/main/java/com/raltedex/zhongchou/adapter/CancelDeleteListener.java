/*
 * Closes the delete confirmation dialog on cancel and leaves the adapter it holds untouched.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class CancelDeleteListener implements android.content.DialogInterface.OnClickListener {
    final ReturnSettingAdapter adapter;

    CancelDeleteListener(ReturnSettingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
