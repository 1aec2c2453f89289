package com.raltedex.zhongchou.fragment;

import android.view.View;

/**
 * Click on the start-project entry. The fragment's openStartProject does the login check.
 */
class StartProjectClickListener
        implements android.view.View.OnClickListener {
    final LeftMenuFragment owner;

    StartProjectClickListener(LeftMenuFragment leftmenufragment) {
        owner = leftmenufragment;
    }

    @Override
    public void onClick(View view) {
        owner.openStartProject();
    }
}
