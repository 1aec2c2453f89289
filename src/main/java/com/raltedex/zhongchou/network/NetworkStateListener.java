/*
 * Callback contract used by TANetworkStateReceiver. onNetworkStateChanged is called while a
 * connection is available, and onNetworkDisconnected is called when none is.
 */
package com.raltedex.zhongchou.network;

public interface NetworkStateListener
{
    public void onNetworkStateChanged(NetworkType networkType);

    public void onNetworkDisconnected();
}
