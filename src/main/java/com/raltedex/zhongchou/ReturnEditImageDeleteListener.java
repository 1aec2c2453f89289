/*
 * Click handler that removes one picked image from the return-edit screen. The view's tag is
 * dropped from imageFiles, and the view is removed from addImageLayout.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.view.View.OnClickListener;

class ReturnEditImageDeleteListener implements
        OnClickListener {
    ReturnEditImageDeleteListener(
            ReturnEditActivity activity,
            View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The view stored at construction supplies the tag, not the clicked view v.
        activity.imageFiles.remove(view
                .getTag());
        activity.addImageLayout.removeView(view);
    }

    private final View view;
    final ReturnEditActivity activity;
}
