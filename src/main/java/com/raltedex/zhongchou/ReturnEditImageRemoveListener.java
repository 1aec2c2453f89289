/*
 * Click handler for an image view on the return-edit screen. It removes the view from
 * addImageLayout and drops the ImageModel held as the view's tag from imageList.
 */
package com.raltedex.zhongchou;

import android.view.View;
import android.view.View.OnClickListener;

import com.raltedex.zhongchou.model.ImageModel;

class ReturnEditImageRemoveListener implements
        OnClickListener {
    ReturnEditImageRemoveListener(
            ReturnEditActivity activity,
            View v) {
        this.activity = activity;
        this.view = v;
    }

    @Override
    public void onClick(View v) {

        activity.addImageLayout.removeView(view);
        // The tag must be an ImageModel; a tag of any other type makes this cast throw
        // ClassCastException.
        ImageModel imageModel = (ImageModel) view
                .getTag();
        activity.imageList.remove(imageModel);
    }

    private final View view;
    final ReturnEditActivity activity;
}
