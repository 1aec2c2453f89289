/*
 * Stores and checks a gesture pattern in private preferences. saveLockPattern writes the SHA-256
 * hex of the pattern's string form from PatternCodec, checkPattern hashes an attempt the same way
 * and compares the two, and release deletes the stored value. Because both sides go through hash,
 * a change to PatternCodec's string form would make stored patterns stop matching.
 */
package com.raltedex.zhongchou.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.LockPatternView.Cell;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * Keeps the gesture password. Only a SHA-256 hash of the pattern is stored, in the app's private
 * preferences.
 */
public class AppManager
{
	private static final String KEY_GESTURE = "gesture_password";

	private final SharedPreferences preferences;

	public AppManager(App app)
	{
		preferences = app.getSharedPreferences("app_manager", Context.MODE_PRIVATE);
	}

	public void saveLockPattern(List<Cell> pattern)
	{
		// commit writes synchronously, so hasGesturePassword sees the key as soon as this returns.
		preferences.edit().putString(KEY_GESTURE, hash(pattern)).commit();
	}

	/**
	 * Whether the pattern is the stored one; false when none is stored.
	 */
	public boolean checkPattern(List<Cell> pattern)
	{
		// hasGesturePassword short-circuits, so with nothing stored no hash is worked out at all.
		return hasGesturePassword() && hash(pattern).equals(preferences.getString(KEY_GESTURE, null));
	}

	public boolean hasGesturePassword()
	{
		return preferences.contains(KEY_GESTURE);
	}

	/**
	 * Forgets the gesture password when the user logs out.
	 */
	public void release()
	{
		preferences.edit().remove(KEY_GESTURE).commit();
	}

	private static String hash(List<Cell> pattern)
	{
		try
		{
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(
					PatternCodec.patternToString(pattern).getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest)
			{
				// Writes each byte as two lowercase hex digits; & 0xff stops negative bytes from
				// sign-extending, so -1 gives "ff". The 32 bytes give 64 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e)
		{
			// Every Java platform has to support SHA-256 and UTF-8, so these checked exceptions
			// are rethrown as unchecked ones.
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
