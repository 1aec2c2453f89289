/*
 * Participant-limit toggle for the return-increase screen. radio0 shows llTwo and sets isLimitUser
 * to 1. radio1 hides llTwo and sets isLimitUser to 0.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ReturnIncreaseNCheckListener implements
        OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(
            RadioGroup group, int checkedId) {
        // The same radio0 and radio1 ids are tested as in the delivery listener; each listener
        // acts on the group it is attached to. Other ids change nothing.
        if (checkedId == R.id.radio0) {
            activity.llTwo
                    .setVisibility(View.VISIBLE);
            activity.isLimitUser = 1;
        } else if (checkedId == R.id.radio1) {
            activity.llTwo
                    .setVisibility(View.GONE);
            activity.isLimitUser = 0;
        }
    }

    ReturnIncreaseNCheckListener(
            ReturnIncreaseActivity activity) {
        this.activity = activity;
    }

    final ReturnIncreaseActivity activity;
}
