/*
 * Click handler that removes one picked image on the return-increase screen. It drops the view's
 * tag from imageFiles and removes the view from llAddImage.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.view.View.OnClickListener;

class ReturnIncreaseImageDeleteListener
        implements OnClickListener {
    @Override
    public void onClick(View v) {
        // The tag comes from the view stored at construction, not from the clicked view v, and is
        // removed from imageFiles by equality.
        activity.imageFiles.remove(view
                .getTag());
        activity.llAddImage
                .removeView(view);
    }

    ReturnIncreaseImageDeleteListener(
            ReturnIncreaseActivity activity,
            View view) {
        this.activity = activity;
        this.view = view;
    }

    private final View view;
    final ReturnIncreaseActivity activity;
}
