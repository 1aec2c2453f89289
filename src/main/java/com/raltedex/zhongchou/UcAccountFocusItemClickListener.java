/*
 * Opens the detail screen for a tapped followed project. Type 0 goes to DealDetailActivity and
 * type 1 to EquityDetailActivity, each with the project id as extra_id.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.model.Deal_listModel;

class UcAccountFocusItemClickListener implements AdapterView.OnItemClickListener {

    final UcAccountFocusListActivity activity;

    UcAccountFocusItemClickListener(UcAccountFocusListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 跳转到相应的详情页
        // The row id, not the position, is cast to int to index dealList.
        Deal_listModel model = activity.dealList.get((int) id);
        Intent intent = new Intent();
        
        if (model.getType() == 0) {
            intent.setClass(activity, DealDetailActivity.class);
            intent.putExtra("extra_id", model.getId());
        } else if (model.getType() == 1) {
            intent.setClass(activity, EquityDetailActivity.class);
            intent.putExtra("extra_id", model.getId());
        }
        
        activity.startActivity(intent);
    }
}
