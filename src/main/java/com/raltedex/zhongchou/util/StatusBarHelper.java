/*
 * Puts a full-width coloured strip behind a translucent status bar by adding a plain view to the
 * window's decor view. The constructor sizes the strip from the system's status_bar_height
 * dimension. On API 20 and later, the strip is resized again whenever window insets are applied.
 * The strip starts hidden; setTintEnabled shows or hides it, and setTintColor paints it. Each
 * instance adds its own strip, so one helper per activity is enough.
 */
package com.raltedex.zhongchou.util;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/**
 * Colours the status bar of an activity whose status bar is translucent: a view of the status
 * bar's height is laid over the top of the window and takes the colour. Where the window reports
 * its insets, the view is as high as the top inset the content was moved down by.
 */
public class StatusBarHelper
{
	/**
	 * The strip added to the decor view. It is created once in the constructor and is only shown,
	 * hidden or recoloured afterwards.
	 */
	private final View tintView;

	public StatusBarHelper(Activity activity)
	{
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		int height = 0;
		// Looks up the platform's own dimension by name. If it is not found, the id is 0 and the
		// strip keeps height 0 until insets arrive.
		int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0)
		{
			height = activity.getResources().getDimensionPixelSize(resourceId);
		}
		// FrameLayout parameters are used because the decor view lays out its children as a
		// FrameLayout. TOP gravity pins the strip to the top edge.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height);
		params.gravity = Gravity.TOP;
		tintView = new View(activity);
		tintView.setLayoutParams(params);
		// Hidden until setTintEnabled(true), so creating the helper alone changes nothing on
		// screen.
		tintView.setVisibility(View.GONE);
		// OnApplyWindowInsetsListener and WindowInsets exist only from API 20. Older devices keep
		// the height read from the dimension.
		if (Build.VERSION.SDK_INT >= 20)
		{
			tintView.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener()
			{
				@Override
				public WindowInsets onApplyWindowInsets(View v, WindowInsets insets)
				{
					ViewGroup.LayoutParams lp = v.getLayoutParams();
					// The top system-window inset is the space the status bar actually covers, and
					// it can differ from the static dimension.
					lp.height = insets.getSystemWindowInsetTop();
					v.setLayoutParams(lp);
					// The insets are passed on unconsumed, so other views in the window still
					// receive them.
					return insets;
				}
			});
		}
		// Added after the content, so the strip is drawn over the top of it.
		decorView.addView(tintView);
	}

	public void setTintEnabled(boolean enabled)
	{
		tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * @param colorResId a colour resource, e.g. R.color.title_color_blue
	 */
	public void setTintColor(int colorResId)
	{
		tintView.setBackgroundColor(tintView.getResources().getColor(colorResId));
	}
}
