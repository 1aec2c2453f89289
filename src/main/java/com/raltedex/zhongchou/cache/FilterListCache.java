/*
 * Static wrappers that save and load the filter list through JsonPreferences under one fixed key.
 * A save replaces the stored copy; there is no clear method here.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.Init_filter_listActModel;

/**
 * The last answer of the init_filter_list act (categories, states, locations, article categories).
 */
public class FilterListCache
{
	/**
	 * Key in the shared cache preferences; it must differ from the other caches' keys, or they
	 * overwrite each other.
	 */
	private static final String KEY = "init_filter_list";

	/**
	 * Null when nothing has been saved.
	 */
	public static Init_filter_listActModel getFilterListCache()
	{
		return JsonPreferences.read(KEY, Init_filter_listActModel.class);
	}

	public static void saveFilterListCache(Init_filter_listActModel model)
	{
		JsonPreferences.save(KEY, model);
	}
}
