/*
 * Title-bar left-button handler for SecurityInformationActivity: a click on the button finishes
 * the activity passed to the constructor, which closes the security screen.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.customview.SDSimpleTitleView.OnLeftButtonClickListener;

class SecurityInformationLeftClickListener implements
        OnLeftButtonClickListener {

    @Override
    public void onLeftBtnClick(View view) {
        activity.finish();
    }

    SecurityInformationLeftClickListener(
            SecurityInformationActivity activity) {
        this.activity = activity;
    }

    final SecurityInformationActivity activity;
}
