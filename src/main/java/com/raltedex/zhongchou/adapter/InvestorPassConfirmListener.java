/*
 * Confirm-button handler for the pass dialog of InvestorApplyAdapter. It keeps the model of the
 * row whose pass button opened the dialog, and on click calls the adapter's pass to post the
 * approval before dismissing the dialog.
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
class InvestorPassConfirmListener implements DialogInterface.OnClickListener {
    private final Apply_list_investor_listModel model;

    final InvestorApplyAdapter owner;

    InvestorPassConfirmListener(InvestorApplyAdapter adapter,
                                Apply_list_investor_listModel model) {
        owner = adapter;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.pass(model);
        dialog.dismiss();
    }
}
