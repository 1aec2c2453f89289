/*
 * Click handler for an order row's delete control. Instead of deleting directly it shows a
 * confirmation dialog, and only that dialog's confirm button reaches the adapter's deleteOrder,
 * through DeleteRecordConfirmListener.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.util.DialogUtils;

class DeleteRecordClickListener implements View.OnClickListener {

    final AccountOrderAdapter owner;
    private final Uc_accountActOrder_listModel model;

    DeleteRecordClickListener(AccountOrderAdapter owner, Uc_accountActOrder_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Passing this listener as owner lets the confirm handler reach the adapter through
        // owner.owner.
        DialogUtils.showConfirmDialog("余额支付部份将自动退回帐户确定删除该记录吗？", null,
                new DeleteRecordConfirmListener(this, model),
                new DeleteRecordCancelListener(this), "确定", "取消").show();
    }
}
