/*
 * A dialog key listener that consumes the first Back key event, so Back cannot close the dialog.
 */
package com.raltedex.zhongchou;

import android.content.DialogInterface;
import android.view.KeyEvent;

class InitiatesKeyListener implements DialogInterface.OnKeyListener {
    final InitiatesProjectsActivity activity;

    InitiatesKeyListener(InitiatesProjectsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // keyCode 4 is KeyEvent.KEYCODE_BACK; returning true marks the event as handled, while
        // repeats and other keys return false.
        return keyCode == 4 && event.getRepeatCount() == 0;
    }
}
