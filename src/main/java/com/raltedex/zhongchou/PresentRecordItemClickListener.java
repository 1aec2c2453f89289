/*
 * Switches PresentRecordActivity's ll_content container between the refund record fragment
 * (position 0) and the recharge record fragment (position 1).
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.fragment.RechargeRecordFragment;
import com.raltedex.zhongchou.fragment.RefundRecordFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

class PresentRecordItemClickListener implements OnItemClickListener {
	final PresentRecordActivity activity;
	
	PresentRecordItemClickListener(final PresentRecordActivity a) {
		activity = a;
	}
	
	@Override
	public void onItemClick(View view, final int position) {
		switch (position) {
		case 0:
			// Reassigning currentFragment keeps the activity's record of the shown fragment in
			// step with switchFragment's result.
			activity.currentFragment = activity.switchFragment(R.id.ll_content,
					activity.currentFragment, RefundRecordFragment.class, null);
			break;
		case 1:
			activity.currentFragment = activity.switchFragment(R.id.ll_content,
					activity.currentFragment, RechargeRecordFragment.class,
					null);
			break;
			
		// Other positions do nothing.
		default:
			break;
		}
	}
}
