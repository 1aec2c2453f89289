/*
 * Opens a deal's detail screen when its row header is tapped, picking the target activity from the
 * deal's type code and passing the deal id under "extra_id".
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.DealDetailActivity;
import com.raltedex.zhongchou.EquityDetailActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class DealDetailClickListener implements View.OnClickListener {
    final DealListAdapter2 adapter;
    private final Deal_listModel model;

    DealDetailClickListener(DealListAdapter2 adapter, Deal_listModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Type 0 opens the project detail screen and type 1 the equity detail screen; for any
        // other type no class or extra is set before startActivity.
        if (model.getType() == 0) {
//		    项目
            intent.setClass(adapter.activity, DealDetailActivity.class);
            intent.putExtra("extra_id", model.getId());
        } else if (model.getType() == 1) {
//			股权
            intent.setClass(adapter.activity, EquityDetailActivity.class);
            intent.putExtra("extra_id", model.getId());
        }
        adapter.activity.startActivity(intent);
    }
}
