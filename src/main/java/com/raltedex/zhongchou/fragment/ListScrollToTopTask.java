/*
 * Jumps the fragment's list to its first row by selecting position 0 on the inner ListView of the
 * pull-to-refresh view.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.ListView;

class ListScrollToTopTask implements Runnable
{
    final CrowdfundingFragment fragment;

    ListScrollToTopTask(CrowdfundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        ((ListView) fragment.listView.getRefreshableView()).setSelection(0);
    }
}
