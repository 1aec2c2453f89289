/*
 * Forwards a tap on a row's approve button to InvestorApplyAdapter3.showApproveDialog. It passes
 * the row model captured when the listener was made, so the confirm dialog acts on that row.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

class ApproveClickListener implements View.OnClickListener{


    ApproveClickListener(InvestorApplyAdapter3 adapter, Apply_list_investor_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    final InvestorApplyAdapter3 adapter;
    private final Apply_list_investor_listModel model;

    @Override
    public void onClick(View view) {
        adapter.showApproveDialog(model);
    }
}
