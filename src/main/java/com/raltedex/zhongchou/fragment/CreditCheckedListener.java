/*
 * Toggles ContinuePayFragment's balance field. Checking refills it through setAutomaticMoney with
 * the order total and balance and enables it. Unchecking writes "0" and disables it, so
 * validateInput then parses zero credit.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.CompoundButton;

class CreditCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    final ContinuePayFragment owner;

    CreditCheckedListener(ContinuePayFragment continuepayfragment) {
        owner = continuepayfragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            owner.creditEditText.setAutomaticMoney(owner.maxPayable, owner.balance);
            owner.creditEditText.setEnabled(true);
            return;
        } else {
            owner.creditEditText.setText("0");
            owner.creditEditText.setEnabled(false);
            return;
        }
    }
}
