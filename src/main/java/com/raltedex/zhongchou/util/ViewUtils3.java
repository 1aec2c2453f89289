/*
 * Looks up a child view by id and returns it already cast to the type the caller assigns it to,
 * which saves a cast at every call site.
 */
package com.raltedex.zhongchou.util;

import android.view.View;

/**
 * Typed view lookup for list rows.
 */
public class ViewUtils3
{
	@SuppressWarnings("unchecked")
	public static <T extends View> T findView(View parent, int id)
	{
		// The unchecked cast is only tested when the result is assigned. A mismatched type then
		// throws ClassCastException at the caller, and a missing id gives null.
		return (T) parent.findViewById(id);
	}

	public static <T extends View> T find(View parent, int id)
	{
		// Shorter alias with the same behaviour as findView.
		return findView(parent, id);
	}
}
