/*
 * Tracks connectivity in static state that every receiver instance shares, and passes each change
 * on to registered listeners. Each matching broadcast re-reads availability through NetworkUtils,
 * updates connected and currentNetworkType, then calls notifyListeners. notifyListeners picks one
 * callback per listener based on that state.
 */
package com.raltedex.zhongchou.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import java.util.ArrayList;

/**
 * TA 网络状态接收广播
 * 
 * */
public class TANetworkStateReceiver extends BroadcastReceiver
{
    @SuppressWarnings("unused")
    private static BroadcastReceiver lastReceiver;
    /**
     * Starts as false, so isConnected reports no connection until the first matching broadcast
     * arrives.
     */
    private static Boolean connected = false;

    public static Boolean isConnected()
    {
        return connected;
    }

    /**
     * Written only while the network is available. After a disconnect it keeps the last connected
     * type.
     */
    private static NetworkType currentNetworkType;

    private static ArrayList<NetworkStateListener> listeners;
    static
    {
        listeners = new ArrayList<NetworkStateListener>();
    }

    /**
     * There is no duplicate check. Adding the same listener twice makes it receive every
     * notification twice, and removeListener drops only one of those entries.
     */
    public static void addListener(NetworkStateListener networkStateListener)
    {
        if (listeners == null)
        {
            listeners = new ArrayList<NetworkStateListener>();
        }
        listeners.add(networkStateListener);
    }

    /**
     * Walks the list by index and skips null entries. Each listener is called synchronously inside
     * onReceive.
     */
    private void notifyListeners()
    {
        for (int i = 0; i < listeners.size(); i++)
        {
            NetworkStateListener networkStateListener = listeners.get(i);
            if (networkStateListener != null)
            {
                if (TANetworkStateReceiver.isConnected())
                    networkStateListener.onNetworkStateChanged(currentNetworkType);
                else
                    networkStateListener.onNetworkDisconnected();
            }
        }
    }

    public static void removeListener(NetworkStateListener networkStateListener)
    {
        if (listeners != null) listeners.remove(networkStateListener);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        lastReceiver = this;

        String action = intent.getAction();

        // Action names are compared without regard to case. A broadcast carrying the second action
        // triggers the same refresh as the system connectivity change.
        if (intent.getAction().equalsIgnoreCase(ConnectivityManager.CONNECTIVITY_ACTION)
                || action.equalsIgnoreCase("ta.android.net.conn.CONNECTIVITY_CHANGE"))
        {
            if (!NetworkUtils.isNetworkAvailable(context))
            {
                connected = false;
            } else
            {
                currentNetworkType = NetworkUtils.getNetworkType(context);
                connected = true;
            }
            notifyListeners();
        }
    }
}
