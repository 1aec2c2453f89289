/*
 * The clear icon is kept in mClearDrawable and is swapped into and out of the right compound slot
 * by updateClearIcon, which both focus changes and text changes call. A touch that ends over the
 * right drawable's area empties the text; that fires onTextChanged, which hides the icon again.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.raltedex.zhongchou.R;

/**
 * An EditText that shows a clear icon at its right end while it has focus and text. Tapping the
 * icon empties the field.
 */
public class ClearEditText extends EditText
{

	/**
	 * Stays null until init runs; updateClearIcon treats null as "not ready yet".
	 */
	private Drawable mClearDrawable = null;

	public ClearEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		// A right drawable from the layout serves as the clear icon.
		mClearDrawable = getCompoundDrawables()[2];
		if (mClearDrawable == null)
		{
			mClearDrawable = getResources().getDrawable(R.drawable.ic_clear_edit);
		}
		// The icon is sized to the text size in pixels, so 16 px text gives a 16 x 16 icon;
		// setCompoundDrawables draws with these bounds.
		int size = (int) getTextSize();
		mClearDrawable.setBounds(0, 0, size, size);
		updateClearIcon();
	}

	private void updateClearIcon()
	{
		// onTextChanged already runs in the TextView constructor, before init.
		if (mClearDrawable == null)
		{
			return;
		}
		Drawable[] drawables = getCompoundDrawables();
		// The icon shows only while the field both has focus and holds at least one character.
		Drawable right = (hasFocus() && length() > 0) ? mClearDrawable : null;
		// Skipping an unchanged slot avoids resetting the drawables on every keystroke.
		if (drawables[2] != right)
		{
			setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
		}
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
	{
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateClearIcon();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
	{
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateClearIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only the finger lift is checked, and only while the icon is showing.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null)
		{
			float x = event.getX();
			// The icon's area runs from the total right padding (padding plus drawable and its
			// gap) to the plain right padding. For example, width 300, total right padding 60 and
			// right padding 10 accept x from 240 to 290.
			if (x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight())
			{
				setText("");
			}
		}
		// The event is passed on to EditText in every case, including taps on the icon.
		return super.onTouchEvent(event);
	}

}
