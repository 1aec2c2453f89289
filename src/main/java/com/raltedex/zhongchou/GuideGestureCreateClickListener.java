/*
 * Leaves the gesture guide for CreateGesturePasswordActivity; the guide is finished after the new
 * screen starts, so Back does not return to it.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;

class GuideGestureCreateClickListener implements View.OnClickListener {
    final GuideGesturePasswordActivity activity;

    GuideGestureCreateClickListener(GuideGesturePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, CreateGesturePasswordActivity.class));
        this.activity.finish();
    }
}
