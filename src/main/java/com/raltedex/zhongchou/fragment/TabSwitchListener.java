/*
 * Forwards clicks from the detail fragment's tab group to showWebView, so a tab index from 0 to 3
 * shows the web view at the same index and hides the rest.
 */
package com.raltedex.zhongchou.fragment;

import android.view.View;

import com.raltedex.zhongchou.util.OnItemClickListener;

class TabSwitchListener implements OnItemClickListener {
    final EquityDetailCenterFragment fragment;

    TabSwitchListener(EquityDetailCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View v, int index) {
        switch (index) {
            case 0:
                fragment.showWebView(0);
                break;
            case 1:
                fragment.showWebView(1);
                break;
            case 2:
                fragment.showWebView(2);
                break;
            case 3:
                fragment.showWebView(3);
                break;

            // Indices outside 0 to 3 change nothing.
            default:
                break;
        }
    }
}
