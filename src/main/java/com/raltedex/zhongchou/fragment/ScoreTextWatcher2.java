/*
 * Caps and prices the points entry in ContinuePayFragment on every text change. Empty text is
 * skipped, so scoreMoney keeps its previous value. Only onTextChanged does work; the other two
 * callbacks are empty.
 */
package com.raltedex.zhongchou.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.raltedex.zhongchou.util.MoneyUtil;
import com.raltedex.zhongchou.util.ViewUtils2;

class ScoreTextWatcher2
        implements TextWatcher {
    final ContinuePayFragment owner;

    ScoreTextWatcher2(ContinuePayFragment continuepayfragment) {
        owner = continuepayfragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        String s = charsequence.toString().toString();
        if (!TextUtils.isEmpty(s)) {
            i = Integer.valueOf(s);
            // With maxScore 300, typing 350 replaces the text with "300". That setText re-enters
            // this method, which then prices 300 points.
            if (i > owner.maxScore) {
                s = String.valueOf(owner.maxScore);
                owner.scoreEditText.setText(s);
                owner.scoreEditText.setSelection(s.length());
            } else {
                // Converts the points with scoreTradeNumber through MoneyUtil and shows the amount
                // in scoreTradeNumberView; validateInput adds this value to the credit.
                owner.scoreMoney = MoneyUtil.scoreToMoney(i, owner.scoreTradeNumber);
                ViewUtils2.setText2(owner.scoreTradeNumberView, "\u00a5" + String.valueOf(owner.scoreMoney));
            }
        }
    }
}
