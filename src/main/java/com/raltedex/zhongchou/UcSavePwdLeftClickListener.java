/*
 * Back handler for UcSavePwdActivity: a left title-bar click sets result code 1, not RESULT_OK,
 * and then finishes the activity.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class UcSavePwdLeftClickListener implements OnLeftButtonClickListener {

    final UcSavePwdActivity activity;

    UcSavePwdLeftClickListener(UcSavePwdActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.setResult(1);
        activity.finish();
    }
}
