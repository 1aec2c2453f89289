/*
 * Opens a DialogViewdetails for one investor row, built on the adapter's activity and the investor
 * model captured when the listener was made. Each click therefore shows the record the row was
 * bound to at that time.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.customview.dialog.DialogViewdetails;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;

/**
 * 查看投资人的详细信息的点击监听器
 */
class InvesterDetailClickListener implements View.OnClickListener {
    private final InvesterActInvester_listModel model;
    final InvesterAdapter adapter;

    InvesterDetailClickListener(InvesterAdapter adapter, InvesterActInvester_listModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(View v) {
        new DialogViewdetails(adapter.activity, model).show();
    }
}
