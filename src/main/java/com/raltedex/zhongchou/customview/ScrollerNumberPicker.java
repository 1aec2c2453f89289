package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * A wheel of texts. While the wheel moves, each passing entry is reported through selecting; once
 * it rests, the entry it rests on is reported through endSelect, with its index. setData and
 * setDefault report nothing.
 */
public class ScrollerNumberPicker extends NumberPicker implements
		NumberPicker.OnValueChangeListener, NumberPicker.OnScrollListener
{

	private ArrayList<String> mData = new ArrayList<String>();

	private OnSelectListener mOnSelectListener = null;

	private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

	public interface OnSelectListener
	{
		void endSelect(int id, String text);

		void selecting(int id, String text);
	}

	public ScrollerNumberPicker(Context context, AttributeSet attrs)
	{
		// The app's old theme would give the picker +/- buttons; this theme gives it the wheel.
		super(new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light), attrs);
		// The entries are picked on the wheel, not typed.
		setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		setOnValueChangedListener(this);
		setOnScrollListener(this);
	}

	public void setData(ArrayList<String> data)
	{
		mData = new ArrayList<String>(data);
		// The old texts must go first: the picker rejects a range longer than its texts.
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(Math.max(0, mData.size() - 1));
		setDisplayedValues(mData.isEmpty() ? null : mData.toArray(new String[mData.size()]));
		setWrapSelectorWheel(false);
	}

	public void setDefault(int index)
	{
		setValue(index);
	}

	public void setOnSelectListener(OnSelectListener listener)
	{
		mOnSelectListener = listener;
	}

	private String getText(int index)
	{
		return index < mData.size() ? mData.get(index) : "";
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		if (mOnSelectListener == null)
		{
			return;
		}
		mOnSelectListener.selecting(newVal, getText(newVal));
		// A tap moves the wheel by one entry without a scroll state of its own.
		if (mScrollState == OnScrollListener.SCROLL_STATE_IDLE)
		{
			mOnSelectListener.endSelect(newVal, getText(newVal));
		}
	}

	@Override
	public void onScrollStateChange(NumberPicker view, int scrollState)
	{
		mScrollState = scrollState;
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mOnSelectListener != null)
		{
			mOnSelectListener.endSelect(getValue(), getText(getValue()));
		}
	}

}
