/*
 * Click listener for the project-initiation screen whose onClick is empty, so clicks on its view
 * have no effect.
 */
package com.raltedex.zhongchou;

import android.view.View;

class InitiatesNoopClickListener implements View.OnClickListener {
    final InitiatesProjectsActivity activity;

    InitiatesNoopClickListener(InitiatesProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
