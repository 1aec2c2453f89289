/*
 * Reads the active network from ConnectivityManager to tell whether the device is connected and
 * what kind of link it has. Every public check goes through activeNetworkInfo, so a missing
 * service and the lack of an active network both count as offline.
 */
package com.raltedex.zhongchou.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's current connection, from ConnectivityManager.
 */
public class NetworkUtils
{
	private static NetworkInfo activeNetworkInfo(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getSystemService can return null; that case and the case of no active network both give
		// null here, and the callers read null as not connected.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkConnected(Context context)
	{
		NetworkInfo info = activeNetworkInfo(context);
		return info != null && info.isConnected();
	}

	/**
	 * Another name for isNetworkConnected, with the same result.
	 */
	public static boolean isNetworkAvailable(Context context)
	{
		return isNetworkConnected(context);
	}

	/**
	 * wifi, or for a mobile connection CMWAP when it goes through a WAP access point and CMNET
	 * otherwise; noneNet without a connection.
	 */
	public static NetworkType getNetworkType(Context context)
	{
		NetworkInfo info = activeNetworkInfo(context);
		if (info == null || !info.isConnected())
		{
			return NetworkType.noneNet;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI)
		{
			return NetworkType.wifi;
		}
		String extraInfo = info.getExtraInfo();
		// On mobile links the extra info holds the access point name, and a name ending in wap,
		// checked without regard to case, marks a WAP access point.
		if (extraInfo != null && extraInfo.toLowerCase().endsWith("wap"))
		{
			return NetworkType.CMWAP;
		}
		return NetworkType.CMNET;
	}
}
