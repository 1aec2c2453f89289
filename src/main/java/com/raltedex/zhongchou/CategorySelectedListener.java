/*
 * Keeps ItemInformationActivity's cateId in step with a spinner selection by looking up the chosen
 * category in the list given at construction.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.model.Cate_ListModel;

import java.util.List;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener {
    final ItemInformationActivity activity;
    private final List<Cate_ListModel> items;

    CategorySelectedListener(ItemInformationActivity activity, List<Cate_ListModel> list) {
        this.activity = activity;
        this.items = list;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row id, cast to int, is used as the index into items, so ids must match list
        // positions; clearing the selection leaves cateId unchanged.
        this.activity.cateId = ((Cate_ListModel) this.items.get((int) id)).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
