/*
 * Null-tolerant emptiness checks for any collection, so a caller needs only one call where it
 * would otherwise test for null and then for size.
 */
package com.raltedex.zhongchou.util;

import java.util.Collection;

public class ListUtil
{
	/**
	 * True for null or no elements.
	 */
	public static boolean isEmpty(Collection<?> list)
	{
		return list == null || list.isEmpty();
	}

	/**
	 * True only for a non-null collection that holds at least one element.
	 */
	public static boolean isNotEmpty(Collection<?> list)
	{
		return !isEmpty(list);
	}
}
