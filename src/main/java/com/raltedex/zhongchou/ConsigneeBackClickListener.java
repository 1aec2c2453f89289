/*
 * Back handler for ConsigneeActivity. It reports result code 1 only when needRefresh is set;
 * otherwise the opener receives the default result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * Title-bar back button: closes the address list, with result 1 when an address was added or
 * changed here, so a screen that opened it for a result reloads its addresses.
 */
class ConsigneeBackClickListener implements OnLeftButtonClickListener {
    final ConsigneeActivity activity;

    ConsigneeBackClickListener(ConsigneeActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        if (activity.needRefresh) {
            // The result must be set before finish() so that it travels back to the opener.
            activity.setResult(1);
        }
        activity.finish();
    }
}
