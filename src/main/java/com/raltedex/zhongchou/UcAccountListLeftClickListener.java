/*
 * Back handler for UcAccountListActivity: a left title-bar click finishes the activity with no
 * result set.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class UcAccountListLeftClickListener implements OnLeftButtonClickListener {
    final UcAccountListActivity activity;

    UcAccountListLeftClickListener(UcAccountListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
