/*
 * Sends debug-level messages to the Android log under one fixed tag, so all of them can be
 * filtered together.
 */
package com.raltedex.zhongchou.util;

import android.util.Log;

/**
 * Writes the app's diagnostic messages to the system log.
 */
public class Logger
{
	private static final String TAG = "zhongchou";

	public static void log(String message)
	{
		Log.d(TAG, message);
	}
}
