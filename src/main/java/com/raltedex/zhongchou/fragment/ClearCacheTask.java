/*
 * Waits one second, clears the shared image loader's disk cache, then dismisses the given dialog
 * and shows a completion toast.
 */
package com.raltedex.zhongchou.fragment;

import android.app.Dialog;

import com.raltedex.zhongchou.login.ImageLoaderHolder;
import com.raltedex.zhongchou.util.ToastUtils;

class ClearCacheTask implements Runnable {
    private final Dialog dialog;

    ClearCacheTask(AccountActivity aa, Dialog aDialog) {
        dialog = aDialog;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // This step runs even when the sleep is interrupted, because the exception is only
        // printed.
        ImageLoaderHolder.getImageLoader().clearDiskCache();
        dialog.dismiss();
        ToastUtils.show("清除完毕");
    }
}
