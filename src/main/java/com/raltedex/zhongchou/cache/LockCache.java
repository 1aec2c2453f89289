/*
 * Saves, loads and removes the lock model as JSON under "lock". After clearLockCache a read
 * returns null, the same as before any save.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.LockModel;

/**
 * Whether the gesture lock is on.
 */
public class LockCache
{
	private static final String KEY = "lock";

	/**
	 * Null when nothing has been saved.
	 */
	public static LockModel getLockCache()
	{
		return JsonPreferences.read(KEY, LockModel.class);
	}

	public static void saveLockCache(LockModel model)
	{
		JsonPreferences.save(KEY, model);
	}

	public static void clearLockCache()
	{
		JsonPreferences.clear(KEY);
	}
}
