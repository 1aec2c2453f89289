/*
 * Picks a consignee in SelectConsigneeActivity. The tapped row's id is stored through
 * App.setToken, result code 1 is set, and the activity closes.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.app.App;

class SelectConsigneeItemClickListener implements AdapterView.OnItemClickListener {
    final SelectConsigneeActivity activity;

    SelectConsigneeItemClickListener(SelectConsigneeActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Here the click position, not the row id, indexes consigneeList.
        App.getInstance().setToken(activity.consigneeList.get(position).getId());
        activity.setResult(1);
        activity.finish();
    }
}
