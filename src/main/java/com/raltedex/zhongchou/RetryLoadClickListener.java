/*
 * Positive button of CheckAddCallback's load-failure prompt: it calls the activity's checkAdd() to
 * run the check again.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;

class RetryLoadClickListener implements DialogInterface.OnClickListener {
    final CheckAddCallback callback;

    RetryLoadClickListener(CheckAddCallback checkAddCallback) {
        this.callback = checkAddCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.checkAdd();
    }
}
