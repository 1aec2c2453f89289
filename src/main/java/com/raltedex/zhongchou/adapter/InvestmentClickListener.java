/*
 * Opens the investment list screen for one deal, passing the deal id as "extra_id"; it backs a
 * deal row's tv_three label, which is shown only when is_success is 1.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_investmentActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class InvestmentClickListener implements View.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;
//    跟投


    InvestmentClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Uc_account_investmentActivity.class);
        intent.putExtra("extra_id", model.getId());
        adapter.activity.startActivity(intent);
    }
}
