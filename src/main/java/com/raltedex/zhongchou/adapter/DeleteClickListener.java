/*
 * Forwards a tap on a row's delete control to ReturnSettingAdapter.showDeleteConfirm, with the
 * project item captured when the row was bound.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Project_itemModel;

class DeleteClickListener implements View.OnClickListener {
    final ReturnSettingAdapter adapter;

    private final Project_itemModel model;

    DeleteClickListener(ReturnSettingAdapter adapter, Project_itemModel itemModel) {
        this.adapter = adapter;
        model = itemModel;
    }

    @Override
    public void onClick(View v) {
        adapter.showDeleteConfirm(model);
    }
}
