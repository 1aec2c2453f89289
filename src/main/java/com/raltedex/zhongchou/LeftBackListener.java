/*
 * Back handler for ConsigneeDetailActivity. It only calls finish(), so the request that
 * ConsigneeItemClickListener opened with code 1 comes back without result 1.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

/**
 * Title-bar back button closes the address form without a result, so the list is not reloaded.
 */
class LeftBackListener implements OnLeftButtonClickListener {
    final ConsigneeDetailActivity activity;

    LeftBackListener(ConsigneeDetailActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
