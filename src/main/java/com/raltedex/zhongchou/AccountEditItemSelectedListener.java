/*
 * Keeps Uc_account_editActivity.cateId in step with the category spinner by looking up the chosen
 * row in the activity's cateList.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.AdapterView;

class AccountEditItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final Uc_account_editActivity activity;

    AccountEditItemSelectedListener(Uc_account_editActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The row id, not the position, is cast to int and used as the cateList index; clearing
        // the selection leaves cateId unchanged.
        activity.cateId = activity.cateList.get((int) id).getId();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
