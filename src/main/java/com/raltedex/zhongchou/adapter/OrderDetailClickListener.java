/*
 * Opens OrderdetailActivity for the order captured at bind time and waits for a result.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.OrderdetailActivity;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;

class OrderDetailClickListener implements View.OnClickListener {
    final AccountOrderAdapter adapter;

    private final Uc_accountActOrder_listModel model;

    OrderDetailClickListener(AccountOrderAdapter adapter, Uc_accountActOrder_listModel itemModel) {
        this.adapter = adapter;
        model = itemModel;
    }

    @Override
    public void onClick(View v) {
        int i = 1;
        Intent intent = new Intent(adapter.activity,OrderdetailActivity.class);
        // The detail screen receives the order under the key "extra_model".
        intent.putExtra("extra_model", model);
        // Request code 1 is also used by the pay screen in AccountOrderAdapter.
        adapter.activity.startActivityForResult(intent, i);
    }
}
