/*
 * Persists the region_conf reply through JsonPreferences under a fixed key. A read returns null
 * until the first save, and each save replaces the whole stored model.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.Region_confActModel;

/**
 * The last answer of the region_conf act (provinces and their cities).
 */
public class RegionConfCache
{
	private static final String KEY = "region_conf";

	/**
	 * Null when nothing has been saved.
	 */
	public static Region_confActModel getRegionConfCache()
	{
		return JsonPreferences.read(KEY, Region_confActModel.class);
	}

	public static void saveRegionConfCache(Region_confActModel model)
	{
		JsonPreferences.save(KEY, model);
	}
}
