/*
 * Finishes InvestmentProjectsActivity when its title bar's left button is pressed; the clicked
 * view is not used.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;

class InvestmentProjectsLeftButtonListener implements SDSimpleTitleView.OnLeftButtonClickListener {
    final InvestmentProjectsActivity activity;

    InvestmentProjectsLeftButtonListener(InvestmentProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftBtnClick(View v) {
        this.activity.finish();
    }
}
