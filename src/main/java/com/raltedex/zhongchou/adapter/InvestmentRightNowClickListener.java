/*
 * Opens the return-setting screen for one investment record, sending the whole model as
 * "extra_model"; startActivityForResult with request code 1 lets the hosting activity handle the
 * result in onActivityResult.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_investment_rightNowActivity;
import com.raltedex.zhongchou.model.InvestmentModel;

class InvestmentRightNowClickListener implements View.OnClickListener {
    final InvestmentAdapter adapter;
    private final InvestmentModel model;


    InvestmentRightNowClickListener(InvestmentAdapter investmentAdapter, InvestmentModel model) {
        this.adapter = investmentAdapter;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
//		用户回报
        Intent intent = new Intent(adapter.activity, Uc_account_investment_rightNowActivity.class);
        intent.putExtra("extra_model", model);
        adapter.activity.startActivityForResult(intent, 1);
    }
}
