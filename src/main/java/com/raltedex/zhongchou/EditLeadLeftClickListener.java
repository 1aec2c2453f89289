/*
 * Back handler for EditLeadInvestorActivity. It finishes without calling setResult, so the opener
 * receives the default result, not the RESULT_OK that EditLeadInvestorCallback sends after a save.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

/**
 * Title-bar back button of the lead-investor profile editor: closes it without a result.
 */
class EditLeadLeftClickListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final EditLeadInvestorActivity activity;

    EditLeadLeftClickListener(EditLeadInvestorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        activity.finish();
    }
}
