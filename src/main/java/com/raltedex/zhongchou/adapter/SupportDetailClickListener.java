/*
 * Opens Uc_account_support_rightNowActivity for one support record, passing the record under
 * extra_model and starting it for a result with request code 1. The adapter's activity therefore
 * receives the outcome in onActivityResult under that code.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_support_rightNowActivity;
import com.raltedex.zhongchou.model.SupportListModel;

/**
 * 支持详情点击监听器
 */
class SupportDetailClickListener implements View.OnClickListener {
    private final SupportListModel model;
    final AccountSupportAdapter adapter;

    SupportDetailClickListener(AccountSupportAdapter adapter, SupportListModel model) {
        this.adapter = adapter;
        this.model = model;

    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent(adapter.activity, Uc_account_support_rightNowActivity.class);
        mIntent.putExtra("extra_model", model);
        adapter.activity.startActivityForResult(mIntent, 0x1);
    }
}
