/*
 * Back handler for UcAccountProjectListActivity: a left title-bar click finishes the activity
 * without setting a result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class UcAccountProjectLeftClickListener implements OnLeftButtonClickListener {
    final UcAccountProjectListActivity activity;

    UcAccountProjectLeftClickListener(UcAccountProjectListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
