/*
 * Swaps the content area of UcAccountProjectListActivity between two fragments on a tab click. It
 * stores switchFragment's return in currentFragment so the next switch starts from the fragment
 * now shown.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.fragment.AccountProjectFragment;
import com.raltedex.zhongchou.fragment.InvestProjectFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

class UcAccountProjectTabListener implements OnItemClickListener {
    final UcAccountProjectListActivity activity;

    UcAccountProjectTabListener(UcAccountProjectListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onItemClick(View parent, int position) {
        // Position 0 shows AccountProjectFragment and 1 shows InvestProjectFragment, both without
        // arguments; other positions do nothing.
        switch (position) {
            case 0:
                activity.currentFragment = activity.switchFragment(R.id.ll_content, activity.currentFragment, AccountProjectFragment.class, null);
                break;
            case 1:
                activity.currentFragment = activity.switchFragment(R.id.ll_content, activity.currentFragment, InvestProjectFragment.class, null);
                break;
        }
    }
}
