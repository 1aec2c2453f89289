/*
 * Maps a clicked item position to a content fragment for the apply-entrepreneur screen. Each
 * switch swaps out the activity's current fragment.
 */
package com.raltedex.zhongchou;

import android.view.View;

import com.raltedex.zhongchou.fragment.InstitutionInvestorFragment;
import com.raltedex.zhongchou.fragment.InvestorCertificationFragment;
import com.raltedex.zhongchou.util.OnItemClickListener;

class ApplyEntrepreneurItemClickListener implements OnItemClickListener {
	/**
	 * Activity whose currentFragment field and switchFragment method this listener drives. It is
	 * set once, in the constructor.
	 */
	final ApplyEntrepreneurActivity activity;
	
	ApplyEntrepreneurItemClickListener(final ApplyEntrepreneurActivity act) {
		activity = act;
	}
	
	@Override
	public void onItemClick(View view, final int position) {
		switch (position) {
		case 0:
			// The returned fragment is stored back so the next switch knows what to swap out.
			// Position 0 shows the certification fragment and position 1 the institution one.
			activity.currentFragment = activity.switchFragment(R.id.act_apply_entrepreneur_fl_content,
					activity.currentFragment, InvestorCertificationFragment.class, null);
			break;
		case 1:
			activity.currentFragment = activity.switchFragment(R.id.act_apply_entrepreneur_fl_content,
					activity.currentFragment, InstitutionInvestorFragment.class, null);
			break;
			
		// Any other position leaves the shown fragment unchanged.
		default:
			break;
		}
	}
}
