/*
 * Row button handler that keeps the model of the row it was bound to. On click it passes that
 * model to the adapter's showRefuseDialog, so the adapter decides what dialog or request follows.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * <pre>
 * 功能描述：拒绝按钮的点击事件
 * </pre>
 *
 */
class ApplyItemClickListener implements View.OnClickListener {
    private final Apply_list_investor_listModel model;

    final InvestorApplyAdapter3 owner;

    ApplyItemClickListener(InvestorApplyAdapter3 adapter, Apply_list_investor_listModel model) {
        owner = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.showRefuseDialog(model);
    }


}
