/*
 * Opens the payment screen for one unpaid record, passing the record id under "extra_notice_id";
 * RecordAdapter attaches it to the whole row only while is_paid is not 1.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.RecordPayActivity;
import com.raltedex.zhongchou.model.RecordModel;

class RecordPayClickListener implements View.OnClickListener {
    final RecordAdapter adapter;
    private final RecordModel model;


    RecordPayClickListener(RecordAdapter recordAdapter, RecordModel model) {
        this.adapter = recordAdapter;
        this.model = model;
    }


    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(new Intent(adapter.activity, RecordPayActivity.class).putExtra(
                "extra_notice_id", model.getId()));
    }
}
