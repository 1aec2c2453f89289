/*
 * Cancel button of the lead approval dialog: it only closes the dialog, sends no request and
 * leaves the record unchanged.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

/**
 * 领投通过-取消监听器
 */
class LeaderApproveCancelListener implements DialogInterface.OnClickListener {
    final LeaderApplyAdapter adapter;

    LeaderApproveCancelListener(LeaderApplyAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
