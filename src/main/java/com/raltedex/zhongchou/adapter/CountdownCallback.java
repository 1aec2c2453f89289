package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.util.LifecycleCallback;

/**
 * 倒计时回调
 */
class CountdownCallback implements LifecycleCallback {

    /**
     * Keeps the adapter that started the countdown. The show, hide and release hooks do nothing.
     */
    final DealListAdapter adapter;

    CountdownCallback(DealListAdapter deallistadapter) {
        adapter = deallistadapter;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onHide() {
    }
}
