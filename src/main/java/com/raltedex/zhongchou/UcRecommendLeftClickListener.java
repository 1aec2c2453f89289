/*
 * Back handler for UcRecommendActivity: a left title-bar click finishes the activity and sets no
 * result.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class UcRecommendLeftClickListener implements OnLeftButtonClickListener {

    final UcRecommendActivity activity;

    UcRecommendLeftClickListener(UcRecommendActivity activity){
        this.activity=activity;
    }

    @Override
    public void onLeftBtnClick(View leftBtn) {
        activity.finish();
    }
}
