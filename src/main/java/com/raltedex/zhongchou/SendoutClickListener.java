/*
 * Forwards the send-out button's click to the activity's submit, which does the input checks and
 * the sending; the clicked view is ignored.
 */
package com.raltedex.zhongchou;

import android.view.View;

/**
 * "发放回报": checks the inputs and, when they pass, sends the reward.
 */
class SendoutClickListener implements View.OnClickListener {
    final Uc_account_support_rightNowActivity activity;

    SendoutClickListener(Uc_account_support_rightNowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
