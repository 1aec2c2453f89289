/*
 * Jumps the fragment's pull-to-refresh list back to its first row when run, by selecting position
 * 0 on the inner ListView.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

class ScrollToTopRunnable implements Runnable {
    final EquityCrowdfundingFragment fragment;

    ScrollToTopRunnable(EquityCrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((ListView) fragment.listView.getRefreshableView()).setSelection(0);
    }
}
