/*
 * Title-bar handler for SecurityInformationActivity: a right-button click calls the activity's
 * loadSettings.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnRightButtonClickListener;

class SecurityInfoRightClickListener implements OnRightButtonClickListener {

    final SecurityInformationActivity activity;

    SecurityInfoRightClickListener(SecurityInformationActivity activity){
        this.activity=activity;
    }

    @Override
    public void onRightBtnClick(View rightBtn) {
        activity.loadSettings();
    }
}
