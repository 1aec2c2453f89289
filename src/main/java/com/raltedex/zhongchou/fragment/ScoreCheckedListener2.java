/*
 * Toggles the points field. Checking clears and enables it, and the empty text leaves scoreMoney
 * unchanged. Unchecking writes "0" and disables it; that text change runs ScoreTextWatcher2, which
 * reprices scoreMoney for zero points.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.CompoundButton;

class ScoreCheckedListener2
        implements CompoundButton.OnCheckedChangeListener {
    final ContinuePayFragment owner;

    ScoreCheckedListener2(ContinuePayFragment continuepayfragment) {
        owner = continuepayfragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean ischecked) {
        if (ischecked) {
            owner.scoreEditText.setText("");
            owner.scoreEditText.setEnabled(true);
            return;
        } else {
            owner.scoreEditText.setText("0");
            owner.scoreEditText.setEnabled(false);
            return;
        }
    }
}
