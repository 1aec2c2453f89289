/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule: measure finds the
 * size, and layout places the children at their measured sizes. GONE children are skipped in both
 * and take no space.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next child does not fit the
 * width. Children are spaced SPACING_DP apart in both directions.
 */
public class FlowLayout extends ViewGroup
{

	private static final int SPACING_DP = 8;

	private final int mSpacing;

	public FlowLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// 8 dp converted to pixels and truncated; at density 2.0 the gap is 16 px.
		mSpacing = (int) (SPACING_DP * getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With an unspecified width every child fits on one line.
		int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: widthSize - getPaddingLeft() - getPaddingRight();

		int lineWidth = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		int usedHeight = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
			{
				continue;
			}
			// Children are measured against the parent's full specs, without subtracting this
			// layout's padding.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// A line always takes its first child even if that child is wider than the line, so no
			// empty line is ever produced.
			if (lineWidth > 0 && lineWidth + mSpacing + childWidth > maxLineWidth)
			{
				usedWidth = Math.max(usedWidth, lineWidth);
				usedHeight += lineHeight + mSpacing;
				lineWidth = 0;
				lineHeight = 0;
			}
			lineWidth += (lineWidth > 0 ? mSpacing : 0) + childWidth;
			lineHeight = Math.max(lineHeight, childHeight);
		}
		// The last line is added after the loop, with no trailing gap below it.
		usedWidth = Math.max(usedWidth, lineWidth);
		usedHeight += lineHeight;

		// resolveSize keeps the content size within an AT_MOST limit and uses the given size for
		// EXACTLY.
		int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		// Right edge for children in this view's own coordinates.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft();
		int y = getPaddingTop();
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			if (child.getVisibility() == View.GONE)
			{
				continue;
			}
			int childWidth = child.getMeasuredWidth();
			int childHeight = child.getMeasuredHeight();
			// The same break rule as onMeasure, because x already includes the trailing gap: x +
			// width > maxRight equals lineWidth + gap + width > maxLineWidth when the laid-out
			// width matches the measured limit.
			if (x > getPaddingLeft() && x + childWidth > maxRight)
			{
				x = getPaddingLeft();
				y += lineHeight + mSpacing;
				lineHeight = 0;
			}
			child.layout(x, y, x + childWidth, y + childHeight);
			// x moves past the child plus one gap, ready for the next child on this line.
			x += childWidth + mSpacing;
			lineHeight = Math.max(lineHeight, childHeight);
		}
	}

}
