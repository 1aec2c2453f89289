/*
 * Share toggle for the return-increase screen. radio0 shows llThree and sets isShare to 1. radio1
 * hides llThree and sets isShare to 0.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ReturnIncreasePCheckListener implements
        OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(
            RadioGroup group, int checkedId) {
        // The radio ids match those of the other two increase listeners; only the group that fires
        // matters. Other ids leave the section and the flag unchanged.
        if (checkedId == R.id.radio0) {
            activity.llThree
                    .setVisibility(View.VISIBLE);
            activity.isShare = 1;
        } else if (checkedId == R.id.radio1) {
            activity.llThree
                    .setVisibility(View.GONE);
            activity.isShare = 0;
        }
    }

    ReturnIncreasePCheckListener(
            ReturnIncreaseActivity activity) {
        this.activity = activity;
    }

    final ReturnIncreaseActivity activity;
}
