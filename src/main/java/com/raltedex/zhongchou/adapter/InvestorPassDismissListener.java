/*
 * Cancel-button handler for the pass dialog of InvestorApplyAdapter that only dismisses the
 * dialog, so no approval request is sent.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

/**
 * <pre>
 * 功能描述：通过后取消按钮的回调
 * </pre>
 *
 */
class InvestorPassDismissListener implements DialogInterface.OnClickListener {
    final InvestorApplyAdapter owner;

    InvestorPassDismissListener(InvestorApplyAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
