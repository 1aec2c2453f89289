/*
 * Cancel handler paired with SecurityConfirmListener3 on a CustomDialog; its callback is empty, so
 * cancelling leads nowhere.
 */
package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class SecurityCancelListener3 implements CustomDialog.OnCancelsListener {

    final AccountOrderAdapter owner;

    SecurityCancelListener3(AccountOrderAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCancelListener() {

    }

}
