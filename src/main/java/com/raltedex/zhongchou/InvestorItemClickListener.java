/*
 * Opens EquityDetailActivity for a tapped investment and passes the row's deal id under extra_id.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.model.InvestorListModel;

class InvestorItemClickListener implements AdapterView.OnItemClickListener {
    final InvestmentProjectsActivity activity;

    InvestorItemClickListener(InvestmentProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, is the index into investors, so ids must line up with list
        // positions.
        InvestorListModel model = (InvestorListModel) this.activity.investors.get((int) id);
        Intent intent = new Intent(this.activity, EquityDetailActivity.class);
        intent.putExtra("extra_id", model.getDeal_id());
        this.activity.startActivity(intent);
    }
}
