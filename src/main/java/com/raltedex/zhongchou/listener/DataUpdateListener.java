package com.raltedex.zhongchou.listener;

/**
 * 数据更新的修改
 */
public interface DataUpdateListener {
    /**
     * 刷新数据
     */
    void refresh();

    /**
     * 特定数据发生变化时的处理逻辑
     *
     * @param flag 标识符
     * @param val  当前的值
     */
    void onDataChanged(String flag, int val);
}
