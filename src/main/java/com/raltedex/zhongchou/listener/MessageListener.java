/*
 * Callback for delivering one text message to whoever registers for it.
 */
package com.raltedex.zhongchou.listener;

public interface MessageListener {
    public void onMessage(String msg);
}
