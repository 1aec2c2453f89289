package com.raltedex.zhongchou.util;

/**
 * 生命周期回调
 */
public interface LifecycleCallback {

    /** 可见时的回调 */
    void onShow();

    /** 不可见时的回调 */
    void onHide();

    /** 释放时的回调 */
    void onRelease();

}
