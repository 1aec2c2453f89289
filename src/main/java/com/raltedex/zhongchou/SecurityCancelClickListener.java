/*
 * Negative button of CheckAddCallback's security-details prompt: declining to complete the details
 * finishes the activity that made the check.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;

class SecurityCancelClickListener implements DialogInterface.OnClickListener {
    final CheckAddCallback callback;

    SecurityCancelClickListener(CheckAddCallback checkAddCallback) {
        this.callback = checkAddCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.finish();
    }
}
