/*
 * Back handler for UcAccountFocusListActivity: a left title-bar click finishes the activity and
 * sets no result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class UcAccountFocusLeftClickListener implements OnLeftButtonClickListener {

    final UcAccountFocusListActivity activity;

    UcAccountFocusLeftClickListener(UcAccountFocusListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
