/*
 * Cancel-button handler for the reject dialog of InvestorApplyAdapter that only dismisses the
 * dialog, so the application stays unchanged and no request is sent.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

/**
 * <pre>
 * 功能描述：取消拒绝后的点击事件
 * </pre>
 *
 */
class InvestorRejectDismissListener implements DialogInterface.OnClickListener {
    final InvestorApplyAdapter owner;

    InvestorRejectDismissListener(InvestorApplyAdapter adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
