/*
 * Static helpers for loading images into ImageViews through the shared image loader and for
 * setting text on text-bearing views. The three image loaders differ only in the listener passed:
 * none, one that resizes a parent container, or one that resizes the ImageView itself. The text
 * helpers all end in setTextOrDefault, which substitutes a default for empty text.
 */
package com.raltedex.zhongchou.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.login.ImageLoaderHolder;

public class ViewUtils2 {

    /**
     * Only an exception thrown synchronously by displayImage triggers the no_pic fallback; errors
     * during the asynchronous load do not reach this catch.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (isValidUrl(url)) {
            try {
                ImageLoaderHolder.getImageLoader().displayImage(url, imageView);
            } catch (Exception e) {
                imageView.setImageResource(R.drawable.no_pic);
            }
        }
    }

    /**
     * Returns true for any input, so the url checks in the loaders always pass.
     */
    private static boolean isValidUrl(String url) {
        return true;
    }

    public static void loadImageWithSize(ImageView imageView, View parentView, String url) {
        if (isValidUrl(url)) {
            try {
                ImageLoaderHolder.getImageLoader().displayImage(url, imageView, new ImageHeightAdjustListener(imageView, parentView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadImageFitWidth(ImageView imageView, String url) {
        if (isValidUrl(url)) {
            try {
                ImageLoaderHolder.getImageLoader().displayImage(url, imageView, new ImageFitListener(imageView));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example: value "5", affix "%", prefix false gives "5%"; an empty affix leaves value
     * unchanged, and an empty result is shown as "".
     */
    public static void setTextWithAffix(View view, String value, String affix, boolean prefix) {
        if (!TextUtils.isEmpty(affix)) {
            if (prefix) {
                value = affix + value;
            } else {
                value = value + affix;
            }
        }
        ViewUtils2.setTextOrDefault(view, value, "");
    }

    public static void setTextOrDefault(View view, String value, String defaultValue) {
        if (!TextUtils.isEmpty(value)) {
            defaultValue = value;
        }
        // Any view that is not a TextView throws IllegalArgumentException, so callers must pass a
        // text-bearing view.
        if (view instanceof TextView) {
            ((TextView) view).setText(defaultValue);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(defaultValue);
        } else if (view instanceof Button) {
            ((Button) view).setText(defaultValue);
        } else {
            throw new IllegalArgumentException("There is no view");
        }
    }

    public static void setBackgroundAndText(View view, String text, int newBackgroundId) {
        view.setBackgroundResource(newBackgroundId);
        setText2(view, text);
    }

    public static void setText2(View view, String text) {
        setTextOrDefault(view, text, "");
    }

}
