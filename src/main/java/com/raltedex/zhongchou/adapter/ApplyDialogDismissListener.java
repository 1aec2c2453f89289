/*
 * Dialog button handler for InvestorApplyAdapter3 dialogs whose click only dismisses the dialog
 * that raised it, leaving the list and any request untouched.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

/**
 * <pre>
 * 功能描述：对话框关闭的点击事件
 * </pre>
 *
 */
class ApplyDialogDismissListener implements DialogInterface.OnClickListener {
    final InvestorApplyAdapter3 owner;

    ApplyDialogDismissListener(InvestorApplyAdapter3 adapter) {
        owner = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
