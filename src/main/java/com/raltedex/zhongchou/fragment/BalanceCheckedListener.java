/*
 * Keeps a PayCartNormalFragment's credit field in step with its balance checkbox: checking it
 * clears and unlocks the field, and unchecking it writes 0 and locks it.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.CompoundButton;

class BalanceCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final PayCartNormalFragment fragment;

	BalanceCheckedListener(PayCartNormalFragment payCartNormalFragment)
	{
		super();
		this.fragment = payCartNormalFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1)
	{
		if (arg1)
		{
			fragment.aet_credit.setText("");
			fragment.aet_credit.setEnabled(true);
		} else
		{
			// A locked field still parses as 0 credit when validateInput reads it.
			fragment.aet_credit.setText("0");
			fragment.aet_credit.setEnabled(false);
		}
	}
}
