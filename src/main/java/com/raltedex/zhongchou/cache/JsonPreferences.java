/*
 * Every cache class goes through save, read and clear. Each call fetches the preferences file from
 * the App instance, so App must exist before any cache is used.
 */
package com.raltedex.zhongchou.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.raltedex.zhongchou.app.App;

/**
 * The caches' store: each model is kept as JSON under its own key in the app's private
 * preferences, so it outlives the process. Fields are written and read as they are, without the
 * getters and setters, so a model comes back exactly as it was saved.
 */
final class JsonPreferences
{
	/**
	 * All caches share this one preferences file and are told apart only by key.
	 */
	private static final String NAME = "cache";

	private static final SerializeConfig serializeConfig = new SerializeConfig(true);
	private static final ParserConfig parserConfig = new ParserConfig(true);

	private JsonPreferences()
	{
	}

	private static SharedPreferences preferences()
	{
		return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	static void save(String key, Object model)
	{
		// commit writes to disk before returning, so a save blocks the calling thread; its boolean
		// result is not checked.
		preferences().edit().putString(key, JSON.toJSONString(model, serializeConfig)).commit();
	}

	/**
	 * Null when nothing is stored under the key.
	 */
	static <T> T read(String key, Class<T> clazz)
	{
		String json = preferences().getString(key, null);
		if (json == null)
		{
			return null;
		}
		// Parse errors from malformed JSON are not caught here and reach the caller.
		return JSON.parseObject(json, clazz, parserConfig);
	}

	static void clear(String key)
	{
		// After this, read returns null for the key, the same as before any save.
		preferences().edit().remove(key).commit();
	}
}
