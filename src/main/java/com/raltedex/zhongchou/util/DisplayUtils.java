/*
 * Static helpers for screen size, dp-to-pixel conversion and showing the soft keyboard. Sizes come
 * either from an Activity's window display or from a Context's resource display metrics.
 */
package com.raltedex.zhongchou.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class DisplayUtils {

	public static DisplayMetrics getDisplayMetrics2(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	public static WindowManager getWindowManager(Activity activity) {
		return activity.getWindowManager();
	}

	/**
	 * Rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
	 */
	public static int dpToPx(Context context, float dp) {
		float px = dp * getDisplayMetrics2(context).density;
		return (int) (px + 0.5f);
	}

	public static int getScreenWidth(Activity act) {
		int width = getWindowManager(act).getDefaultDisplay().getWidth();
		return width;
	}
	
	public static int getScreenWidthPx(Context context) {
		int width = getDisplayMetrics2(context).widthPixels;
		return width;
	}
	
	public static int getScreenHeight(Activity act) {
		int height = getWindowManager(act).getDefaultDisplay().getHeight();
		return height;
	}
	
	public static int getScreenHeightPx(Context context) {
		int height = getDisplayMetrics2(context).heightPixels;
		return height;
	}

	/**
	 * Focus is requested first when needFocus is set, so the keyboard opens for a view that takes
	 * input; SHOW_FORCED keeps it shown until it is explicitly hidden.
	 */
	public static void showSoftInput2(Context context, View view, boolean needFocus) {
		if (needFocus) {
			view.requestFocus();
		}
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
	}

}
