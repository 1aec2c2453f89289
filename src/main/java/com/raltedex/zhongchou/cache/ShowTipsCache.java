/*
 * Reads and writes the tips model through JsonPreferences under "show_tips". Until the first save
 * a read gives null, so callers must handle that case.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.ShowTipsModel;

/**
 * Which first-run tips have been shown.
 */
public class ShowTipsCache
{
	private static final String KEY = "show_tips";

	/**
	 * Null when nothing has been saved.
	 */
	public static ShowTipsModel getShowTipsCache()
	{
		return JsonPreferences.read(KEY, ShowTipsModel.class);
	}

	public static void saveShowTipsCache(ShowTipsModel model)
	{
		JsonPreferences.save(KEY, model);
	}
}
