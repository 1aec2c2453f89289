/*
 * Back handler for SelectConsigneeActivity. It sets result code 1 before finishing, the same code
 * the row-click path sets; only the App token update differs.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class SelectConsigneeLeftClickListener implements OnLeftButtonClickListener {
    final SelectConsigneeActivity activity;

    SelectConsigneeLeftClickListener(SelectConsigneeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.setResult(1);
        activity.finish();
    }
}
