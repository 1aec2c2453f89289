/*
 * Maps a tab position to the fragment shown in R.id.fl_content. The fragment returned by
 * switchFragment is stored as the activity's mCurrentFragment, so the next switch is passed the
 * fragment that is showing now.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;

import com.raltedex.zhongchou.fragment.BankCardListFragment;
import com.raltedex.zhongchou.fragment.WithdrawFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

/**
 * Withdraw tabs: position 0 shows the bank card list, 1 the third-party withdraw page, which reads
 * the uc_carry_bank model from the bundle's "extra_model".
 */
class WithdrawTabSelectListener implements OnItemClickListener {

    final WithdrawActivity activity;
    /**
     * The same bundle is passed on every switch to the withdraw page.
     */
    private final Bundle bundle;

    WithdrawTabSelectListener(WithdrawActivity activity, Bundle bundle){
        this.activity=activity;
        this.bundle=bundle;
    }

    @Override
    public void onItemClick(View parent, int position) {
        // Positions other than 0 and 1 change nothing.
        switch (position) {
            case 0:
                // The card list gets no arguments.
                activity.mCurrentFragment = activity.switchFragment(R.id.fl_content, activity.mCurrentFragment, BankCardListFragment.class, null);
                break;
            case 1:
                activity.mCurrentFragment = activity.switchFragment(R.id.fl_content, activity.mCurrentFragment, WithdrawFragment.class, bundle);
                break;
        }
    }
}
