/*
 * Scrolls DealDetailActivity's scrollView to position (0, 0) each time it runs.
 */
package com.raltedex.zhongchou;

class ScrollToTopRunnable implements Runnable {
    final DealDetailActivity activity;

    ScrollToTopRunnable(DealDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.scrollTo(0, 0);
    }
}
