/*
 * Cancel-button handler for InvestorApplyAdapter3 dialogs that only dismisses the dialog, so no
 * request is made for the row.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

/**
 * <pre>
 * 功能描述：对话框中取消按钮的点击事件
 * </pre>
 *
 */
class ApplyPassDismissListener implements DialogInterface.OnClickListener {
    final InvestorApplyAdapter3 owner;

    ApplyPassDismissListener(InvestorApplyAdapter3 adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
