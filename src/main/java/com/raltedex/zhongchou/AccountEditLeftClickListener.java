/*
 * Back handler for the title bar of Uc_account_editActivity: a left-button click finishes the
 * activity without setting a result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class AccountEditLeftClickListener implements OnLeftButtonClickListener {

    final Uc_account_editActivity activity;

    AccountEditLeftClickListener(Uc_account_editActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
