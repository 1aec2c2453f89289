/*
 * Share toggle on the return-edit screen. Choosing radio4 shows threeLayout and fills the share
 * fee from the project item. Choosing radio5 hides threeLayout and empties the fee.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ReturnEditShareCheckListener implements
        OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group,
            int checkedId) {
        if (checkedId == R.id.radio4) {
            activity.threeLayout.setVisibility(View.VISIBLE);
            activity.shareFeeEditText.setText(activity.projectItem
                    .getShare_fee());
            // The choice is recorded on the activity as 1 for sharing.
            activity.isShare = 1;
        } else if (checkedId == R.id.radio5) {
            activity.threeLayout.setVisibility(View.GONE);
            // The fee is emptied so the hidden section keeps no amount, and isShare becomes 0.
            // Other ids change nothing.
            activity.shareFeeEditText.setText("");
            activity.isShare = 0;
        }
    }

    ReturnEditShareCheckListener(
            ReturnEditActivity activity) {
        this.activity = activity;
    }

    final ReturnEditActivity activity;
}
