package com.raltedex.zhongchou.listener;

/**
 * 数量发生变化的监听
 */
public interface ValueChangeListener {
    /**
     * 值发生变化时的回调
     */
    void onValueChanged(String flag, int val);

    /**
     * 值重置后的回调
     */
    void onValueReset(String flag, int val);
}
