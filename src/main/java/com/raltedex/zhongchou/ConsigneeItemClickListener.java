/*
 * Handles a row tap on the address list. The tapped address goes to ConsigneeDetailActivity under
 * extra_consignee_listmodel, and request code 1 lets the list match the reply in onActivityResult.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A tapped address opens the address form for editing; result 1 from it reloads the list.
 */
class ConsigneeItemClickListener implements AdapterView.OnItemClickListener {
    final ConsigneeActivity activity;

    ConsigneeItemClickListener(ConsigneeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ConsigneeDetailActivity.class);
        // position is used directly as an index into addresses, which assumes the adapter rows
        // match that list one to one.
        intent.putExtra("extra_consignee_listmodel", activity.addresses.get(position));
        activity.startActivityForResult(intent, 1);
    }
}
