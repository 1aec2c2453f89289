/*
 * Confirm button of the lead approval dialog: posts the approval for the captured record through
 * the adapter's submitApprove, then closes the dialog; LeaderApproveCallback handles the result.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * 领投通过确认监听器
 */
class LeaderApproveConfirmListener implements DialogInterface.OnClickListener {
    private final Apply_list_investor_listModel model;
    final LeaderApplyAdapter adapter;

    LeaderApproveConfirmListener(LeaderApplyAdapter adapter, Apply_list_investor_listModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.submitApprove(model);
        dialog.dismiss();
    }
}
