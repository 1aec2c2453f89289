/*
 * Opens DealDetailActivity for a tapped order and passes the order's deal id as extra_id.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class UcAccountListItemClickListener implements AdapterView.OnItemClickListener {

    final UcAccountListActivity activity;

    UcAccountListItemClickListener(UcAccountListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 跳转到相应的详情页
        Intent intent = new Intent(activity, DealDetailActivity.class);
        // The row id, cast to int rather than the position, indexes orderList, and the order's
        // deal id is sent, not the order's own id.
        intent.putExtra("extra_id", activity.orderList.get((int) id).getDeal_id());
        activity.startActivity(intent);
    }
}
