/*
 * Delivery toggle on the return-edit screen. Choosing radio0 shows the delivery section and fills
 * its fee from the project item. Choosing radio1 hides the section and empties the fee.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

class ReturnEditDeliveryCheckListener implements
        OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(RadioGroup group,
            int checkedId) {
        if (checkedId == R.id.radio0) {
            activity.deliveryLayout.setVisibility(View.VISIBLE);
            activity.deliveryFeeEditText.setText(activity.projectItem
                    .getDelivery_fee());
            // The choice is recorded on the activity as 1 for delivery.
            activity.isDelivery = 1;
        } else if (checkedId == R.id.radio1) {
            activity.deliveryLayout.setVisibility(View.GONE);
            // The fee is emptied so the hidden section holds no fee, and isDelivery becomes 0. Any
            // other checked id changes nothing.
            activity.deliveryFeeEditText.setText("");
            activity.isDelivery = 0;
        }
    }

    ReturnEditDeliveryCheckListener(
            ReturnEditActivity activity) {
        this.activity = activity;
    }

    final ReturnEditActivity activity;
}
