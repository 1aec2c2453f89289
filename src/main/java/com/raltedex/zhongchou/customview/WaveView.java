/*
 * Draws a progress value from 0 to 100 as a circle filled from the bottom by a sine-shaped water
 * surface up to a height matching the value, with a ring outline and the percentage in the middle.
 * setProgress clamps the value and asks for a redraw. onDraw rebuilds both paths from the current
 * size on every pass. It clips the water to the circle, then draws the ring and the text without
 * the clip.
 */
package com.raltedex.zhongchou.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress (0-100) as a circle filled with water up to that level, with a wavy surface and
 * the percentage in the middle.
 */
public class WaveView extends View
{
	private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mClipPath = new Path();
	private final Path mWavePath = new Path();
	/**
	 * Always within 0-100, because setProgress clamps it; it sets both the water level and the
	 * label.
	 */
	private int mProgress = 0;

	public WaveView(Context context)
	{
		this(context, null);
	}

	public WaveView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mCirclePaint.setStyle(Paint.Style.STROKE);
		mCirclePaint.setStrokeWidth(4);
		mCirclePaint.setColor(Color.parseColor("#1e88e5"));
		mWavePaint.setColor(Color.parseColor("#801e88e5"));
		mTextPaint.setColor(Color.parseColor("#333333"));
		mTextPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Values outside 0-100 are held at the nearer end. May be called from any thread.
	 */
	public void setProgress(int progress)
	{
		mProgress = Math.max(0, Math.min(100, progress));
		postInvalidate();
	}

	public int getProgress()
	{
		return mProgress;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float width = getWidth();
		float height = getHeight();
		// The radius sits two pixels inside half the shorter side, so the 4-pixel ring stroke,
		// which reaches 2 pixels past the radius, stays inside the view. For example, 200x150
		// gives radius 73.
		float radius = Math.min(width, height) / 2 - 2;
		float cx = width / 2;
		float cy = height / 2;

		mClipPath.reset();
		mClipPath.addCircle(cx, cy, radius, Path.Direction.CW);
		// Saving before clipPath lets restoreToCount drop the clip again, so the ring and the text
		// drawn afterwards are not cut to the circle.
		int saveCount = canvas.save();
		canvas.clipPath(mClipPath);
		// Water level: the bottom of the circle at 0, its top at 100.
		float level = cy + radius - 2 * radius * mProgress / 100f;
		// The wave swings a twelfth of the radius above and below the level. For example, radius
		// 72 with cy 75 at progress 50 gives level 75+72-72 = 75, which is the centre, and the
		// wave swings 6 pixels either way.
		float amplitude = radius / 12;
		mWavePath.reset();
		// The path starts at the bottom-left and follows the surface in 4-pixel steps. It then
		// drops to the bottom-right and closes, which fills everything below the surface; the clip
		// trims that to the circle.
		mWavePath.moveTo(0, height);
		for (float x = 0; x <= width; x += 4)
		{
			// One full sine period spans the view width, so the surface meets the level at both
			// edges. If the width is not a multiple of 4, the last sample falls short, but the
			// following lineTo still reaches the right edge.
			mWavePath.lineTo(x, (float) (level + amplitude * Math.sin(2 * Math.PI * x / width)));
		}
		mWavePath.lineTo(width, height);
		mWavePath.close();
		canvas.drawPath(mWavePath, mWavePaint);
		canvas.restoreToCount(saveCount);

		canvas.drawCircle(cx, cy, radius, mCirclePaint);
		// The text size follows the radius, so the label scales with the view.
		mTextPaint.setTextSize(radius / 3);
		// ascent is negative, so half of descent+ascent moves the baseline down by enough to
		// centre the glyphs on cy.
		canvas.drawText(mProgress + "%", cx, cy - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
	}
}
