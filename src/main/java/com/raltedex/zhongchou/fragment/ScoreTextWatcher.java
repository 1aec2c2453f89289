/*
 * Watches the score input of PayCartFragment. It caps the typed score at the user's available
 * score; otherwise it converts the score to money through MoneyUtil, stores the result in the
 * fragment's scoreMoney and shows it in the score label.
 */
package com.raltedex.zhongchou.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.raltedex.zhongchou.util.MoneyUtil;
import com.raltedex.zhongchou.util.ViewUtils2;

class ScoreTextWatcher implements TextWatcher {
    final PayCartFragment fragment;

    ScoreTextWatcher(PayCartFragment pcf) {
        fragment = pcf;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String scoreWord = s.toString().trim();
        // Empty text leaves scoreMoney at its previous value.
        if (!TextUtils.isEmpty(scoreWord)) {
            int score = Integer.valueOf(scoreWord);
            // Example: with 500 points available, typing 800 rewrites the field to "500". That
            // setText fires this method again, which then computes scoreMoney for 500.
            if (score > fragment.score) {
                String scoreStr = String.valueOf(fragment.score);
                fragment.scoreEditText.setText(scoreStr);
                fragment.scoreEditText.setSelection(scoreStr.length());
            } else {
                fragment.scoreMoney = MoneyUtil.calculateMoney(score, fragment.scoreTradeNumber);
                ViewUtils2.setText2(fragment.scoreTradeNumberText, "¥" + String.valueOf(fragment.scoreMoney));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
