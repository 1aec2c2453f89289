/*
 * Keeps a PayCartNormalFragment's points field in step with its points checkbox: checking it
 * clears and unlocks the field, and unchecking it writes 0 and locks it.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.CompoundButton;

class ScoreCheckedListener implements CompoundButton.OnCheckedChangeListener
{
	final PayCartNormalFragment fragment;

	ScoreCheckedListener(PayCartNormalFragment payCartNormalFragment)
	{
		this.fragment = payCartNormalFragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean arg1)
	{
		if (arg1)
		{
			fragment.et_score.setText("");
			fragment.et_score.setEnabled(true);
		} else
		{
			fragment.et_score.setText("0");
			fragment.et_score.setEnabled(false);
		}
	}
}
