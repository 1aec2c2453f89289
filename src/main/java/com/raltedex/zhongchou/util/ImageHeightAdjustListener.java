/*
 * Image-loading callback that resizes a parent container, not the ImageView itself, so the
 * container spans full screen width at the loaded bitmap's aspect ratio, then shows the bitmap in
 * the ImageView. The other loading callbacks do nothing.
 */
package com.raltedex.zhongchou.util;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.raltedex.zhongchou.app.App;

class ImageHeightAdjustListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    private final ImageView imageView;
    private final View parentView;

    ImageHeightAdjustListener(ImageView imageView, View parentView) {
        this.imageView = imageView;
        this.parentView = parentView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // Bitmap, image view and parent must all be present, and the parent needs layout params;
        // otherwise nothing is resized or set.
        if (bitmap != null && imageView != null && parentView != null) {
            ViewGroup.LayoutParams params = parentView.getLayoutParams();
            if (params != null) {
                int bmpWidth = bitmap.getWidth();
                int bmpHeight = bitmap.getHeight();
                double percent = (bmpHeight / (double) bmpWidth);// 拉伸后 填充满屏幕宽后 需要的高度
                int imgWidth = App.getInstance().getResources().getDisplayMetrics().widthPixels;
                // Example: a 600x900 bitmap on a 720-pixel-wide screen gives ratio 1.5 and parent
                // height 1080; only the height changes, the width stays as laid out.
                int imgHeight = (int) (percent * imgWidth);
                params.height = imgHeight;
                parentView.setLayoutParams(params);
                imageView.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
