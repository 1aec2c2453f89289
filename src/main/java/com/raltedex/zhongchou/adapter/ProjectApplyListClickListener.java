/*
 * Opens the same application list screen as ProjectApplyClickListener for one deal, also passing
 * "extra_select" as 3 alongside the deal id; it backs the tv_one label, shown for every deal whose
 * is_effect is neither 0 nor 2.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_accountProjectApplyListActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectApplyListClickListener implements View.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;


    ProjectApplyListClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
//		项目申请者列表
        Intent intent = new Intent(adapter.activity, Uc_accountProjectApplyListActivity.class);
        intent.putExtra("extra_id", model.getId());
        intent.putExtra("extra_select", 3);
        adapter.activity.startActivity(intent);
    }
}
