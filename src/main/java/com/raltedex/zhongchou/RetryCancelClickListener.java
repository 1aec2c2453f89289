/*
 * Negative button of CheckAddCallback's load-failure prompt: giving up on the retry finishes the
 * activity that started the check.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;

class RetryCancelClickListener implements DialogInterface.OnClickListener {
    final CheckAddCallback callback;

    RetryCancelClickListener(CheckAddCallback checkAddCallback) {
        this.callback = checkAddCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.finish();
    }
}
