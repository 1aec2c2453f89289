/*
 * Confirm button of the lead rejection dialog: posts the rejection for the captured record through
 * the adapter's submitReject, then closes the dialog; LeaderRejectCallback handles the result.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * 领投拒绝确定监听器
 */
class LeaderRejectConfirmListener implements DialogInterface.OnClickListener {
    private final Apply_list_investor_listModel model;
    final LeaderApplyAdapter adapter;

    LeaderRejectConfirmListener(LeaderApplyAdapter adapter, Apply_list_investor_listModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.submitReject(model);
        dialog.dismiss();
    }
}
