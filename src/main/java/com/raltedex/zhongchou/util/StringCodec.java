/*
 * Decodes URL-encoded server answers with the UTF-8 charset, so "%E4%B8%AD" becomes one Chinese
 * character and '+' becomes a space.
 */
package com.raltedex.zhongchou.util;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Decodes an answer sent URL-encoded (response type 0) as UTF-8.
 */
public class StringCodec
{
	/**
	 * The checked exception comes from looking up the charset by name, and callers must handle or
	 * declare it.
	 */
	public static String decode(String text) throws UnsupportedEncodingException
	{
		return URLDecoder.decode(text, "UTF-8");
	}
}
