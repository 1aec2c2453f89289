/*
 * Handles a tap on a lead application's reject button by asking the adapter to show the rejection
 * confirmation for the record captured when the row was bound.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * 拒绝监听器(领投)
 */
class LeaderRejectClickListener implements View.OnClickListener {
    private final Apply_list_investor_listModel model;
    final LeaderApplyAdapter adapter;

    LeaderRejectClickListener(LeaderApplyAdapter adapter, Apply_list_investor_listModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(View v) {
        adapter.confirmReject(model);
    }
}
