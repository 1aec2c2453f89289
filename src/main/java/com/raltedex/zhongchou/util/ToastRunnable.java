/*
 * Carries toast text and duration across threads so ToastUtils can show the toast when the
 * main-thread handler runs it.
 */
package com.raltedex.zhongchou.util;

class ToastRunnable implements Runnable {

    private final CharSequence text;
    private final int duration;

    ToastRunnable(CharSequence text, int duration) {
        this.text = text;
        this.duration = duration;
    }

    @Override
    public void run() {
        ToastUtils.showOnMainThread(text, duration);
    }

}
