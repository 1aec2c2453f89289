/*
 * Opens ItemInformationActivity from the project-initiation screen; InitiatesProjectsActivity is
 * not finished, so it stays in the back stack.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;

class InitiatesItemInfoClickListener implements View.OnClickListener {
    final InitiatesProjectsActivity activity;

    InitiatesItemInfoClickListener(InitiatesProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, ItemInformationActivity.class));
    }
}
