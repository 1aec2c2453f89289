/*
 * When run, it calls scrollTo(0, 0) on the activity's scrollView. Like any view call, it must run
 * on the UI thread.
 */
package com.raltedex.zhongchou;

/**
 * Posted to reset the equity detail scroll view to its top-left corner.
 */
class EquityScrollToTopRunnable implements Runnable {
    final EquityDetailActivity activity;

    EquityScrollToTopRunnable(EquityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.scrollTo(0, 0);
    }
}
