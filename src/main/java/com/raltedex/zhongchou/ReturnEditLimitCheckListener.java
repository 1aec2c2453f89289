/*
 * Participant-limit toggle on the return-edit screen. Choosing radio2 shows the limit section and
 * fills it from the project item's limit_user. Choosing radio3 hides the section and empties the
 * field.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ReturnEditLimitCheckListener implements
        OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group,
            int checkedId) {
        if (checkedId == R.id.radio2) {
            activity.limitUserLayout.setVisibility(View.VISIBLE);
            activity.limitUserEditText.setText(activity.projectItem
                    .getLimit_user());
            // The choice is recorded on the activity as 1 for limited.
            activity.isLimitUser = 1;
        } else if (checkedId == R.id.radio3) {
            activity.limitUserLayout.setVisibility(View.GONE);
            // The field is emptied so the hidden section holds no value, and isLimitUser becomes
            // 0. Other ids change nothing.
            activity.limitUserEditText.setText("");
            activity.isLimitUser = 0;
        }
    }

    ReturnEditLimitCheckListener(
            ReturnEditActivity activity) {
        this.activity = activity;
    }

    final ReturnEditActivity activity;
}
