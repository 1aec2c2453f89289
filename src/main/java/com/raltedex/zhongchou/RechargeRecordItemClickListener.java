/*
 * Switches RechargeRecordActivity's ll_content container between the account record fragment at
 * position 0 and the Yeepay recharge fragment at position 1.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.fragment.AccountRecordFragment;
import com.raltedex.zhongchou.fragment.YeepayRechargeFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

class RechargeRecordItemClickListener implements OnItemClickListener {
	final RechargeRecordActivity activity;

	RechargeRecordItemClickListener(final RechargeRecordActivity a) {
		activity = a;
	}

	@Override
	public void onItemClick(View view, final int position) {
		switch (position) {
		case 0:
			// The returned fragment is kept as currentFragment so the next switch replaces the
			// right one.
			activity.currentFragment = activity.switchFragment(R.id.ll_content,
					activity.currentFragment, AccountRecordFragment.class, null);
			break;
		case 1:
			activity.currentFragment = activity.switchFragment(R.id.ll_content,
					activity.currentFragment, YeepayRechargeFragment.class,
					null);
			break;

		// Other positions leave the current fragment in place.
		default:
			break;
		}
	}
}
