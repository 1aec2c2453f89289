package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.util.LifecycleCallback;

/**
 * 倒计时回调
 */
class CountdownCallback implements LifecycleCallback {

    /**
     * Keeps the adapter that started the countdown. The start, tick and finish hooks do nothing.
     */
    final DealListAdapter adapter;

    CountdownCallback(DealListAdapter deallistadapter) {
        adapter = deallistadapter;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onTick() {
    }
}
