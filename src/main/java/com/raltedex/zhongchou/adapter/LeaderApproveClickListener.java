/*
 * Handles a tap on a lead application's pass button by asking the adapter to show the approval
 * confirmation for the record captured when the row was bound.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * 审批通过监听器(领投)
 */
class LeaderApproveClickListener implements View.OnClickListener {
    private final Apply_list_investor_listModel model;
    final LeaderApplyAdapter adapter;

    LeaderApproveClickListener(LeaderApplyAdapter adapter, Apply_list_investor_listModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(View v) {
        adapter.confirmApprove(model);
    }
}
