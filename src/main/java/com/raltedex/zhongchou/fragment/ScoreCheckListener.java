/*
 * Keeps the score input of PayCartFragment in step with the score checkbox. Checking clears the
 * input and enables it; unchecking writes "0" and disables it, which ScoreTextWatcher turns into a
 * new scoreMoney.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.CompoundButton;

class ScoreCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayCartFragment fragment;

    ScoreCheckListener(PayCartFragment pcf) {
        fragment = pcf;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.scoreEditText.setText("");
            fragment.scoreEditText.setEnabled(true);
        } else {
            fragment.scoreEditText.setText("0");
            fragment.scoreEditText.setEnabled(false);
        }
    }
}
