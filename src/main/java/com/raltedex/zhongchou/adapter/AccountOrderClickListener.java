/*
 * Click handler bound to one order row. It keeps that row's order model, so the owning
 * AccountOrderAdapter receives the exact order that was tapped, routed by the flag that onClick
 * checks.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;

class AccountOrderClickListener implements View.OnClickListener {

    final AccountOrderAdapter owner;
    private final Uc_accountActOrder_listModel model;

    AccountOrderClickListener(AccountOrderAdapter owner, Uc_accountActOrder_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Value 0 starts payment and 1 first checks the trustee binding; any other value does nothing.
        switch (model.getIs_tg()) {
            case 0:
            {
                owner.startOrderPay(model);
                break;
            }
            case 1:
            {
                owner.loadAccountCenter(model);
                break;
            }
        }
    }
}
