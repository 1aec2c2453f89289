/*
 * Static helpers for views. showFieldError marks a field, and five other names call it with the
 * same arguments; dp conversion goes to DisplayUtils. expand and collapse animate a view's height
 * over a time that durationFor works out. The list and grid helpers add up their measured rows
 * into a fixed height, and adjustGridHeight may measure the grid itself first.
 */
package com.raltedex.zhongchou.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.raltedex.zhongchou.R;

/**
 * Sizes, the hint of a wrongly filled field, and views that open and close.
 */
public class DensityUtils
{
	/**
	 * Marks a field as wrongly filled: its hint turns red and it shakes. With a message, the text
	 * is cleared and the message becomes the hint. Focus and keyboard are left to the caller.
	 */
	public static void showFieldError(Context context, EditText editText, String message)
	{
		// Only the hint turns red; with no message, the text the user typed stays and only shakes.
		editText.setHintTextColor(Color.RED);
		if (message != null)
		{
			// The text is cleared so that the hint, now the message, can be seen.
			editText.setText("");
			editText.setHint(message);
		}
		editText.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_x));
	}

	/**
	 * Same as showFieldError, with the same arguments.
	 */
	public static void showEmptyHint(Context context, EditText editText, String message)
	{
		showFieldError(context, editText, message);
	}

	public static void showError(Context context, EditText editText, String message)
	{
		showFieldError(context, editText, message);
	}

	public static void showHintError(Context context, EditText editText, String message)
	{
		showFieldError(context, editText, message);
	}

	public static void showInputError(Context context, EditText editText, String message)
	{
		showFieldError(context, editText, message);
	}

	public static void showTip(Context context, EditText editText, String message)
	{
		showFieldError(context, editText, message);
	}

	public static int dpToPx(Context context, float dp)
	{
		return DisplayUtils.dpToPx(context, dp);
	}

	public static int dip2px(Context context, float dp)
	{
		return DisplayUtils.dpToPx(context, dp);
	}

	/**
	 * Takes dp as an int, which is widened to float for DisplayUtils.
	 */
	public static int dp2px(Context context, int dp)
	{
		return DisplayUtils.dpToPx(context, dp);
	}

	/**
	 * Opens a GONE view by growing it from no height to its full height, about one millisecond per
	 * dp.
	 */
	public static void expand(final View view, Context context)
	{
		// When the parent has been laid out, its width fixes the view's width so that wrapped
		// content gets its true height; otherwise the width is unconstrained.
		View parent = (View) view.getParent();
		int parentWidth = parent == null ? 0 : parent.getWidth();
		view.measure(parentWidth > 0
				? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// The height the view wants at that width, which is the end value of the animation.
		final int targetHeight = view.getMeasuredHeight();

		// The height is set to 1 px before the view becomes VISIBLE, so the view appears closed at
		// the start.
		view.getLayoutParams().height = 1;
		view.setVisibility(View.VISIBLE);
		Animation animation = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t)
			{
				// At the end the height goes back to WRAP_CONTENT, so later content changes still
				// resize the view; before that it grows linearly, e.g. a target of 200 at time 0.5
				// gives 100, and it never goes below 1.
				view.getLayoutParams().height = interpolatedTime == 1
						? ViewGroup.LayoutParams.WRAP_CONTENT
						: Math.max(1, (int) (targetHeight * interpolatedTime));
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds()
			{
				// Tells the animation system that the layout changes on each frame.
				return true;
			}
		};
		animation.setDuration(durationFor(targetHeight, context));
		view.startAnimation(animation);
	}

	public static void expandView(View view, Context context)
	{
		expand(view, context);
	}

	/**
	 * Closes a view by shrinking it to no height; it is GONE at the end.
	 */
	public static void collapse(final View view, Context context)
	{
		// Uses the last measured height, so the view must have been measured before this call.
		final int initialHeight = view.getMeasuredHeight();
		Animation animation = new Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t)
			{
				if (interpolatedTime == 1)
				{
					// GONE and then WRAP_CONTENT, so that a later expand measures the view's real
					// height again.
					view.setVisibility(View.GONE);
					view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				} else
				{
					// For example, an initial height of 200 at time 0.25 gives 200 - 50 = 150.
					view.getLayoutParams().height = initialHeight
							- (int) (initialHeight * interpolatedTime);
				}
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};
		animation.setDuration(durationFor(initialHeight, context));
		view.startAnimation(animation);
	}

	public static void collapseView(View view, Context context)
	{
		collapse(view, context);
	}

	private static long durationFor(int heightPx, Context context)
	{
		// Pixels divided by density give dp, which is used as milliseconds: 300 px at density 2
		// gives 150 ms. The cast truncates, and a height of 0 gives 0 ms.
		return (long) (heightPx / context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Gives a list inside a scrolling parent the height of all its rows, so it shows them all.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView)
	{
		ListAdapter adapter = listView.getAdapter();
		// With no adapter, the height is left as it is.
		if (adapter == null)
		{
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++)
		{
			// Each row is built new, with no recycled view, for measuring only.
			View item = adapter.getView(i, null, listView);
			// Unspecified in both directions, so each row takes its natural size.
			item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows: 3 rows of 50 with a divider of 1 and no padding give 150
		// + 2 = 152.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
				+ listView.getPaddingTop() + listView.getPaddingBottom();
		// Setting the params asks for a new layout with the fixed height.
		listView.setLayoutParams(params);
	}

	/**
	 * Gives a grid inside a scrolling parent the height of all its rows.
	 */
	public static void adjustGridHeight(GridView gridView)
	{
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null)
		{
			return;
		}
		if (gridView.getNumColumns() <= 0)
		{
			// not laid out yet: a measure at the screen's width works the columns out
			setFullWidth(gridView);
		}
		// At least 1, so the division below can never be by zero.
		int columns = Math.max(1, gridView.getNumColumns());
		// Ceiling division: 7 items in 3 columns give 3 rows.
		int rows = (adapter.getCount() + columns - 1) / columns;
		int totalHeight = 0;
		for (int row = 0; row < rows; row++)
		{
			int rowHeight = 0;
			// Only the cells of this row; the last row may be short, e.g. for 7 items in 3 columns
			// the third row holds item 6 only.
			for (int i = row * columns; i < Math.min(adapter.getCount(), (row + 1) * columns); i++)
			{
				View item = adapter.getView(i, null, gridView);
				item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				// A row is as tall as its tallest cell.
				rowHeight = Math.max(rowHeight, item.getMeasuredHeight());
			}
			totalHeight += rowHeight;
		}
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// Vertical spacing falls only between rows: 3 rows of 100 with a spacing of 10 give 320,
		// plus the padding.
		params.height = totalHeight + gridView.getVerticalSpacing() * Math.max(0, rows - 1)
				+ gridView.getPaddingTop() + gridView.getPaddingBottom();
		gridView.setLayoutParams(params);
	}

	/**
	 * Measures the view at the full screen width, so its measured width is known before the first
	 * layout pass.
	 */
	public static void setFullWidth(View view)
	{
		// The height is left unspecified because only the width matters; the GridView works out
		// its columns from this width while it measures.
		view.measure(View.MeasureSpec.makeMeasureSpec(
				DisplayUtils.getScreenWidthPx(view.getContext()), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
	}
}
