/*
 * Switches the content area of Uc_accountProjectApplyListActivity between four fragments when a
 * tab is clicked. Each branch passes the current fragment to switchFragment and stores the
 * returned fragment back in activity.fragment. The next switch then starts from the fragment now
 * shown.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.fragment.InvestorApplyType0Fragment;
import com.raltedex.zhongchou.fragment.InvestorApplyType1Fragment;
import com.raltedex.zhongchou.fragment.InvestorApplyType2Fragment;
import com.raltedex.zhongchou.fragment.LeaderApplyFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

class ProjectApplyListTabListener implements OnItemClickListener {

    final Uc_accountProjectApplyListActivity activity;

    ProjectApplyListTabListener(Uc_accountProjectApplyListActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(View parent, int position) {
        // Positions 0 to 2 map in order to the three InvestorApplyType fragments and 3 maps to
        // LeaderApplyFragment; any other position changes nothing.
        switch (position) {
            case 0:
                // No arguments bundle is passed to any of these fragments.
                activity.fragment = activity.switchFragment(R.id.ll_content, activity.fragment, InvestorApplyType0Fragment.class, null);
                break;
            case 1:
                activity.fragment = activity.switchFragment(R.id.ll_content, activity.fragment, InvestorApplyType1Fragment.class, null);
                break;
            case 2:
                activity.fragment = activity.switchFragment(R.id.ll_content, activity.fragment, InvestorApplyType2Fragment.class, null);
                break;
            case 3:
                activity.fragment = activity.switchFragment(R.id.ll_content, activity.fragment, LeaderApplyFragment.class, null);
                break;
        }
    }
}
