package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView whose descendants tagged STICKY_TAG (android:tag="sticky") stay pinned at its top
 * once they are scrolled past, until the next sticky view pushes them out. Touches on the pinned
 * copy go to the sticky view itself.
 */
public class StickyScrollView extends ScrollView
{

	public static final String STICKY_TAG = "sticky";

	private final List<View> mStickyViews = new ArrayList<View>();

	/** The view drawn pinned at the top, or null. */
	private View mCurrentSticky = null;

	/** How far the pinned view is pushed up by the next sticky view (0 or less). */
	private int mStickyOffset = 0;

	/** Whether the touch going on started on the pinned view. */
	private boolean mRedirectTouch = false;

	public StickyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		mStickyViews.clear();
		if (getChildCount() > 0)
		{
			findStickyViews(getChildAt(0));
		}
		updateSticky();
	}

	private void findStickyViews(View view)
	{
		if (STICKY_TAG.equals(view.getTag()))
		{
			mStickyViews.add(view);
		}
		else if (view instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				findStickyViews(group.getChildAt(i));
			}
		}
	}

	/** A view's top in the scrolled content's coordinates. */
	private int getTopInContent(View view)
	{
		int top = view.getTop();
		ViewParent parent = view.getParent();
		while (parent != this && parent instanceof View)
		{
			top += ((View) parent).getTop();
			parent = parent.getParent();
		}
		return top;
	}

	private int getLeftInContent(View view)
	{
		int left = view.getLeft();
		ViewParent parent = view.getParent();
		while (parent != this && parent instanceof View)
		{
			left += ((View) parent).getLeft();
			parent = parent.getParent();
		}
		return left;
	}

	private void updateSticky()
	{
		View sticky = null;
		View next = null;
		int scrollY = getScrollY();
		for (View view : mStickyViews)
		{
			if (view.getVisibility() != View.VISIBLE)
			{
				continue;
			}
			int top = getTopInContent(view);
			if (top <= scrollY)
			{
				if (sticky == null || top > getTopInContent(sticky))
				{
					sticky = view;
				}
			}
			else if (next == null || top < getTopInContent(next))
			{
				next = view;
			}
		}
		mCurrentSticky = sticky;
		mStickyOffset = 0;
		if (sticky != null && next != null)
		{
			mStickyOffset = Math.min(0, getTopInContent(next) - scrollY - sticky.getHeight());
		}
		invalidate();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt)
	{
		super.onScrollChanged(l, t, oldl, oldt);
		updateSticky();
	}

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		if (mCurrentSticky != null)
		{
			int saveCount = canvas.save();
			canvas.translate(getLeftInContent(mCurrentSticky), getScrollY() + mStickyOffset);
			canvas.clipRect(0, 0, mCurrentSticky.getWidth(), mCurrentSticky.getHeight());
			mCurrentSticky.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
		{
			mRedirectTouch = mCurrentSticky != null
					&& ev.getY() < mCurrentSticky.getHeight() + mStickyOffset;
		}
		if (mRedirectTouch && mCurrentSticky != null)
		{
			// Moves the touch from the pinned copy onto the sticky view's real place.
			float offset = getTopInContent(mCurrentSticky) - getScrollY() - mStickyOffset;
			ev.offsetLocation(0, offset);
			boolean handled = super.dispatchTouchEvent(ev);
			ev.offsetLocation(0, -offset);
			return handled;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// A touch on the pinned view belongs to it, not to the scrolling.
		return !mRedirectTouch && super.onInterceptTouchEvent(ev);
	}

}
