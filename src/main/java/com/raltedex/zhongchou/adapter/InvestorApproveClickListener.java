/*
 * Handles a tap on an investor row's pass button by asking its adapter to show the approval
 * confirmation for the record bound when the listener was created.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * 点击通过
 */
class InvestorApproveClickListener implements View.OnClickListener {
    private final Apply_list_investor_listModel model;
    final InvestorApplyAdapter2 adapter;

    InvestorApproveClickListener(InvestorApplyAdapter2 adapter, Apply_list_investor_listModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(View v) {
        adapter.confirmApprove(model);
    }
}
