/*
 * Opens the project application list screen for one deal, passing only its id as "extra_id", so
 * the screen starts without the "extra_select" value that ProjectApplyListClickListener sends; it
 * backs the tv_two label.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_accountProjectApplyListActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectApplyClickListener implements View.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;
//	申请
    
    
    ProjectApplyClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, Uc_accountProjectApplyListActivity.class);
        intent.putExtra("extra_id", model.getId());
        adapter.activity.startActivity(intent);
    }
}
