/*
 * Switches the recharge screen's content area between two fragments on a tab click. It stores
 * switchFragment's return in activity.fragment so the next switch starts from the fragment now
 * shown.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;

import com.raltedex.zhongchou.fragment.RechargeFragment;
import com.raltedex.zhongchou.fragment.ThirdPartyRechargeFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

class UcInchargeTabListener implements OnItemClickListener {

    final UcInchargeActivity activity;
    /**
     * Bundle given at construction: only ThirdPartyRechargeFragment receives it, while
     * RechargeFragment gets null.
     */
    private final Bundle bundle;

    UcInchargeTabListener(UcInchargeActivity fragment, Bundle bundle){
        this.activity=fragment;
        this.bundle=bundle;
    }

    @Override
    public void onItemClick(View parent, int position) {
        switch (position) {
            case 0:
                activity.fragment = activity.switchFragment(R.id.fl_content, activity.fragment, RechargeFragment.class, null);
                break;
            case 1:
                activity.fragment = activity.switchFragment(R.id.fl_content, activity.fragment, ThirdPartyRechargeFragment.class, bundle);
                break;
        }
    }
}
