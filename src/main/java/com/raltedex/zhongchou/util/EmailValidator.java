/*
 * isValid trims the text and accepts it when either pattern matches; null is rejected.
 */
package com.raltedex.zhongchou.util;

import java.util.regex.Pattern;

/**
 * Checks the addresses users and the server give: an email address, or a web address starting
 * with http:// or https:// (ad links and logistics links go through the same check).
 */
public class EmailValidator
{
	private static final Pattern EMAIL = Pattern
			.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * A host part with no space, slash, ? or #, followed by anything without whitespace.
	 */
	private static final Pattern WEB_ADDRESS = Pattern.compile("^https?://[^\\s/?#]+[^\\s]*$",
			Pattern.CASE_INSENSITIVE);

	public static boolean isValid(String text)
	{
		if (text == null)
		{
			return false;
		}
		String trimmed = text.trim();
		return EMAIL.matcher(trimmed).matches() || WEB_ADDRESS.matcher(trimmed).matches();
	}
}
