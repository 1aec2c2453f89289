/*
 * Hides the soft keyboard on every touch of the view this listener is attached to in
 * ItemInformationActivity.
 */
package com.raltedex.zhongchou;

import android.view.MotionEvent;
import android.view.View;

import com.raltedex.zhongchou.util.KeyboardUtil;

class ItemInfoTouchListener implements View.OnTouchListener {
    final ItemInformationActivity activity;

    ItemInfoTouchListener(ItemInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtil.hideKeyboard(this.activity);
        // Returning false leaves the touch unconsumed, so the view still handles it as usual.
        return false;
    }
}
