/*
 * Opens ReturnEditActivity for the reward item captured at bind time and waits for a result.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.ReturnEditActivity;
import com.raltedex.zhongchou.model.Project_itemModel;

class ReturnEditClickListener implements View.OnClickListener {
    final ReturnSettingAdapter adapter;

    private final Project_itemModel model;

    ReturnEditClickListener(ReturnSettingAdapter adapter, Project_itemModel itemModel) {
        this.adapter = adapter;
        model = itemModel;
    }

    @Override
    public void onClick(View v) {
        int i = 1;
        Intent intent = new Intent(adapter.activity, ReturnEditActivity.class);
        // The item travels under the key "extra_model".
        intent.putExtra("extra_model", model);
        // Request code 1 lets the host's onActivityResult react when the edit screen returns.
        adapter.activity.startActivityForResult(intent, i);
    }
}
