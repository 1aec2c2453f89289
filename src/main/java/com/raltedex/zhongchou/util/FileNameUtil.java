/*
 * Builds a file name from the clock, so two calls within the same millisecond give the same name.
 */
package com.raltedex.zhongchou.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileNameUtil
{
	/**
	 * A name from the current time to the millisecond, e.g. "20240105143012345"; the caller adds
	 * the extension.
	 */
	public static String generateFileName()
	{
		// Locale.US keeps the digits ASCII whatever the device's locale.
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
	}
}
