/*
 * Positive button of CheckAddCallback's security-details prompt: opens SecurityInformationActivity
 * from the callback's activity, which is not finished, so the user can return to it.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;
import android.content.Intent;

class SecurityInfoClickListener implements DialogInterface.OnClickListener {
    final CheckAddCallback callback;

    SecurityInfoClickListener(CheckAddCallback checkAddCallback) {
        this.callback = checkAddCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.callback.activity.startActivity(new Intent(this.callback.activity, SecurityInformationActivity.class));
    }
}
