/*
 * Delivery toggle for the return-increase screen. radio0 shows llOne and sets isDelivery to 1.
 * radio1 hides llOne and sets isDelivery to 0.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ReturnIncreaseCheckListener implements
        OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(
            RadioGroup group, int checkedId) {
        // Only visibility and the flag change here; no fee field is filled or cleared. Any other
        // checked id leaves both as they are.
        if (checkedId == R.id.radio0) {
            activity.llOne
                    .setVisibility(View.VISIBLE);
            activity.isDelivery = 1;
        } else if (checkedId == R.id.radio1) {
            activity.llOne
                    .setVisibility(View.GONE);
            activity.isDelivery = 0;
        }
    }

    ReturnIncreaseCheckListener(
            ReturnIncreaseActivity activity) {
        this.activity = activity;
    }

    final ReturnIncreaseActivity activity;
}
