/*
 * Confirm-button handler for an InvestorApplyAdapter3 dialog. It carries the row model chosen when
 * the dialog was built, hands that model to the adapter's approveInvestor, and then closes the
 * dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Apply_list_investor_listModel;

/**
 * <pre>
 * 功能描述：确认通过按钮的点击事件
 * </pre>
 *
 */
class ApplyPassConfirmListener implements DialogInterface.OnClickListener {
    private final Apply_list_investor_listModel model;

    final InvestorApplyAdapter3 owner;

    ApplyPassConfirmListener(InvestorApplyAdapter3 adapter, Apply_list_investor_listModel model) {
        owner = adapter;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.approveInvestor(model);
        dialog.dismiss();
    }
}
