/*
 * Stores the user model as JSON through JsonPreferences under "uc_center". After
 * clearUcCenterCache removes it, a read returns null, which is the state with no saved login.
 */
package com.raltedex.zhongchou.cache;

import com.raltedex.zhongchou.model.act.UcCenterActModel;

/**
 * The logged-in user, with the password typed at login (user_pwd), so the login survives a restart.
 */
public class UcCenterCache
{
	private static final String KEY = "uc_center";

	/**
	 * Null when nothing has been saved.
	 */
	public static UcCenterActModel getUcCenterCache()
	{
		return JsonPreferences.read(KEY, UcCenterActModel.class);
	}

	public static void saveUcCenterCache(UcCenterActModel model)
	{
		JsonPreferences.save(KEY, model);
	}

	public static void clearUcCenterCache()
	{
		JsonPreferences.clear(KEY);
	}
}
