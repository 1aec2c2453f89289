/*
 * Cancel handler paired with BindAccountConfirmListener2 on a CustomDialog; its callback body is
 * empty, so cancelling starts nothing.
 */
package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.customview.dialog.CustomDialog;

class BindAccountCancelListener2 implements CustomDialog.OnCancelsListener {

    final AccountOrderAdapter owner;

    BindAccountCancelListener2(AccountOrderAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onCancelListener() {

    }

}
