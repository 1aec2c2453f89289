/*
 * Negative button of CheckAddCallback's bind-account prompt: declining closes the activity the
 * check was made for.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;

class CheckAddCancelListener implements DialogInterface.OnClickListener {
    final CheckAddCallback callback;

    CheckAddCancelListener(CheckAddCallback checkAddCallback) {
        this.callback = checkAddCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.finish();
    }
}
