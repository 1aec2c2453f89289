package com.raltedex.zhongchou;

/**
 * Posted to reset the detail scroll view to its top-left corner.
 */
class ScrollToTopRunnable implements Runnable {
    final EquityDetailActivity activity;

    ScrollToTopRunnable(EquityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollView.scrollTo(0, 0);
    }
}
