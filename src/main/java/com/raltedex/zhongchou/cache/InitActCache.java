/*
 * Stores the init reply as JSON through JsonPreferences under the key "init". Each save overwrites
 * the previous one, and each read parses a new object from that JSON.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.InitActModel;

/**
 * The last answer of the init act (site settings, home page data, share keys).
 */
public class InitActCache
{
	private static final String KEY = "init";

	/**
	 * Null when nothing has been saved.
	 */
	public static InitActModel getInitCache()
	{
		return JsonPreferences.read(KEY, InitActModel.class);
	}

	public static void saveInitCache(InitActModel model)
	{
		JsonPreferences.save(KEY, model);
	}
}
