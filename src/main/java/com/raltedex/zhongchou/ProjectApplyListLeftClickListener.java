/*
 * Back handler for the title bar of Uc_accountProjectApplyListActivity: a left-button click
 * finishes the activity and sets no result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class ProjectApplyListLeftClickListener implements OnLeftButtonClickListener {
    final Uc_accountProjectApplyListActivity activity;

    ProjectApplyListLeftClickListener(Uc_accountProjectApplyListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
