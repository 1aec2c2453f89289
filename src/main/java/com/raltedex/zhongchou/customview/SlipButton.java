package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * An on/off switch: a rounded track with a knob. It starts off. A tap toggles it; dragging the
 * knob sets it by the side the knob is released on. Each change is reported to the listener.
 */
public class SlipButton extends View
{

	private static final int WIDTH_DP = 52;
	private static final int HEIGHT_DP = 30;

	private boolean mChecked = false;

	private OnChangedListener mListener = null;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mTrack = new RectF();
	private final int mTouchSlop;

	private float mDownX;
	private boolean mSliding = false;
	private float mKnobX;

	public interface OnChangedListener
	{
		void OnChanged(boolean checkState);
	}

	public SlipButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setClickable(true);
	}

	public void SetOnChangedListener(OnChangedListener listener)
	{
		mListener = listener;
	}

	private void setChecked(boolean checked)
	{
		if (mChecked != checked)
		{
			mChecked = checked;
			if (mListener != null)
			{
				mListener.OnChanged(checked);
			}
		}
		invalidate();
	}

	@Override
	public boolean performClick()
	{
		setChecked(!mChecked);
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (WIDTH_DP * density), widthMeasureSpec),
				resolveSize((int) (HEIGHT_DP * density), heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (!isEnabled())
		{
			return super.onTouchEvent(event);
		}
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			mSliding = false;
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			if (mSliding || Math.abs(event.getX() - mDownX) > mTouchSlop)
			{
				mSliding = true;
				mKnobX = event.getX();
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mSliding)
			{
				mSliding = false;
				setChecked(event.getX() >= getWidth() / 2f);
			}
			else
			{
				performClick();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			mSliding = false;
			invalidate();
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float width = getWidth();
		float height = getHeight();
		float radius = height / 2;
		mTrack.set(0, 0, width, height);
		mPaint.setColor(mChecked ? Color.parseColor("#1e88e5") : Color.parseColor("#cccccc"));
		canvas.drawRoundRect(mTrack, radius, radius, mPaint);

		float knobX = mChecked ? width - radius : radius;
		if (mSliding)
		{
			knobX = Math.max(radius, Math.min(width - radius, mKnobX));
		}
		mPaint.setColor(Color.WHITE);
		canvas.drawCircle(knobX, radius, radius - 2, mPaint);
	}

}
