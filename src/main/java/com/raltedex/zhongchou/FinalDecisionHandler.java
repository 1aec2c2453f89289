/*
 * Runs FinalDecisionActivity's tick() on the looper given at construction whenever a message with
 * what 0 arrives, which is the code FinalDecisionTimerTask sends.
 */
package com.raltedex.zhongchou;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class FinalDecisionHandler extends Handler {
    final FinalDecisionActivity activity;

    FinalDecisionHandler(FinalDecisionActivity activity, Looper mainLooper) {
        super(mainLooper);
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored here and passed straight to the base Handler.
        switch (msg.what) {
            case 0:
                this.activity.tick();
                break;
        }
        super.handleMessage(msg);
    }
}
