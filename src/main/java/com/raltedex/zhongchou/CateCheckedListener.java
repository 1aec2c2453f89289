/*
 * There is one instance per category CheckBox in EditLeadInvestorActivity. It mirrors the box's
 * checked state into two parallel activity collections, selectedCates and checkedCateBoxes.
 */
package com.raltedex.zhongchou;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.raltedex.zhongchou.model.Cate_ListModel;

/**
 * Keeps the editor's chosen categories in step with one category box: ticking adds the box's
 * category (its tag), unticking removes it.
 */
class CateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final EditLeadInvestorActivity activity;
    private final CheckBox checkBox;

    CateCheckedListener(EditLeadInvestorActivity activity, CheckBox checkBox) {
        this.activity = activity;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The box's tag must already hold its Cate_ListModel. Any other tag type makes this cast
        // throw ClassCastException.
        Cate_ListModel cate = (Cate_ListModel) checkBox.getTag();
        if (isChecked) {
            activity.selectedCates.add(cate);
            activity.checkedCateBoxes.add(checkBox);
        } else {
            // Collection.remove drops a single matching element. This keeps both collections the
            // same size as long as ticks and unticks alternate.
            activity.selectedCates.remove(cate);
            activity.checkedCateBoxes.remove(checkBox);
        }
    }
}
