/*
 * Runs on the Timer's thread and only posts message 0 to the activity's tickHandler, leaving the
 * tick work to that handler's thread.
 */
package com.raltedex.zhongchou;

import java.util.TimerTask;

class FinalDecisionTimerTask extends TimerTask {
    final FinalDecisionActivity activity;

    FinalDecisionTimerTask(FinalDecisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.tickHandler.sendEmptyMessage(0);
    }
}
