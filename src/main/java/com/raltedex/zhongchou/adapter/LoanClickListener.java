/*
 * Opens the loan screen for one deal, passing its id as "extra_id"; it backs a deal row's tv_four
 * label, which DealListAdapter2 shows only when is_success is 1.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_loanActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class LoanClickListener implements View.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;
//    放款
    
    
    LoanClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Uc_account_loanActivity.class);
        intent.putExtra("extra_id", model.getId());
        adapter.activity.startActivity(intent);
    }
}
