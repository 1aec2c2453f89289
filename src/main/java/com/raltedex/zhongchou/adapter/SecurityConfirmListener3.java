/*
 * Confirm handler for a CustomDialog shown from AccountOrderAdapter. Confirming opens
 * SecurityInformationActivity from the adapter's activity with no extras, so that screen gets no
 * order or user data from here.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;

import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class SecurityConfirmListener3 implements CustomDialog.OnConfirmListener {

    final AccountOrderAdapter owner;

    SecurityConfirmListener3(AccountOrderAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onConfirmListener() {
        Intent intent = new Intent(owner.activity, SecurityInformationActivity.class);
        owner.activity.startActivity(intent);
    }
}
