/*
 * Confirm handler for a call-service dialog in AccountActivity. It opens the dialer for the
 * activity's servicePhone, or shows a toast when no number is known.
 */
package com.raltedex.zhongchou.fragment;

import com.raltedex.zhongchou.customview.dialog.CustomDialog.OnConfirmListener;
import com.raltedex.zhongchou.util.ClipboardUtils;
import com.raltedex.zhongchou.util.ToastUtils;

class CallServiceListener implements OnConfirmListener {
    final AccountActivity activity;

    CallServiceListener(AccountActivity aa) {
        activity = aa;
    }

    @Override
    public void onConfirmListener() {
        if (activity.servicePhone != null) {
            // The intent itself is built by ClipboardUtils.dialIntent from the stored number.
            activity.startActivity(ClipboardUtils.dialIntent(activity.servicePhone));
        } else {
            ToastUtils.show("未找到客服电话");
        }
    }
}
