/*
 * Keeps the credit-balance input of PayCartFragment in step with the balance checkbox. Checking
 * the box refills the amount from the payable amount and balance and allows editing; unchecking
 * zeroes the amount and locks the input.
 */
package com.raltedex.zhongchou.fragment;

import android.widget.CompoundButton;

class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PayCartFragment fragment;

    BalanceCheckListener(PayCartFragment pcf) {
        fragment = pcf;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.creditEditText.setAutomaticMoney(fragment.payableAmount, fragment.balance);
            fragment.creditEditText.setEnabled(true);
        } else {
            // Writing "0" makes validateInput read creditUsed as zero, so no balance is spent.
            fragment.creditEditText.setText("0");
            fragment.creditEditText.setEnabled(false);
        }
    }
}
