/*
 * Keeps the recommend_project reply as JSON under its own key through JsonPreferences. After
 * clearRecommendProjectCache removes it, getRecommendProjectCache returns null until the next
 * save.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.RecommendProjectActModel;

/**
 * The logged-in user's own projects (recommend_project act), offered when recommending a project to an investor.
 */
public class RecommendProjectCache
{
	private static final String KEY = "recommend_project";

	/**
	 * Null when nothing has been saved.
	 */
	public static RecommendProjectActModel getRecommendProjectCache()
	{
		return JsonPreferences.read(KEY, RecommendProjectActModel.class);
	}

	public static void saveRecommendProjectCache(RecommendProjectActModel model)
	{
		JsonPreferences.save(KEY, model);
	}

	public static void clearRecommendProjectCache()
	{
		JsonPreferences.clear(KEY);
	}
}
