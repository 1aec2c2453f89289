/*
 * Stand-in for ShowTipsView (net.frederico.showtipsview.ShowTipsView), a library no registry serves. A dark layer
 * over the whole window with a ring around the target view, a title, a description and a "知道了" (got it) button;
 * the button removes the layer and calls the callback. Built by ShowTipsBuilder, shown by show(Activity).
 */
package net.frederico.showtipsview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowTipsView extends FrameLayout {

	View target;
	int delay;
	final TextView title;
	final TextView description;
	private ShowTipsViewInterface callback;

	private final LinearLayout tip;
	private final Paint layerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path layer = new Path();
	private final int[] location = new int[2];
	private float ringX, ringY, ringRadius;

	ShowTipsView(Context context) {
		super(context);
		setWillNotDraw(false);
		// the layer takes every touch: only the button dismisses it
		setClickable(true);
		layerPaint.setColor(0xcc000000);
		ringPaint.setColor(Color.WHITE);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(dp(2));

		tip = new LinearLayout(context);
		tip.setOrientation(LinearLayout.VERTICAL);
		tip.setGravity(Gravity.CENTER_HORIZONTAL);
		int padding = dp(16);
		tip.setPadding(padding, padding, padding, padding);

		title = new TextView(context);
		title.setTextColor(Color.WHITE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setGravity(Gravity.CENTER);
		tip.addView(title);

		description = new TextView(context);
		description.setTextColor(0xffdddddd);
		description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		description.setGravity(Gravity.CENTER);
		description.setPadding(0, dp(8), 0, dp(16));
		tip.addView(description);

		Button gotIt = new Button(context);
		// The button text is fixed in this stub; the library's builder can set it through
		// setButtonText.
		gotIt.setText("知道了");
		gotIt.setTextColor(Color.WHITE);
		gotIt.setBackgroundColor(0xff1e88e5);
		gotIt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		tip.addView(gotIt, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	private int dp(float value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	/** Shows the tip over the activity's window after the builder's delay. */
	public void show(final Activity activity) {
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// A second show() before removal adds nothing, because the tip already has a
				// parent. The library can also stop a tip from ever showing again through its
				// display-once id, which this stub does not have, so here the tip shows on every
				// call.
				if (activity.isFinishing() || getParent() != null) {
					return;
				}
				ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
				decor.addView(ShowTipsView.this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}, delay);
	}

	public void setCallback(ShowTipsViewInterface callback) {
		this.callback = callback;
	}

	private void dismiss() {
		if (getParent() != null) {
			((ViewGroup) getParent()).removeView(this);
		}
		if (callback != null) {
			callback.gotItClicked();
		}
	}

	/** Rings the target and puts the texts below it when it is in the upper half, else above it. */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int height = bottom - top;
		ringRadius = 0;
		float tipTop = (height - tip.getHeight()) / 2f;
		if (target != null && target.getWidth() > 0) {
			getLocationInWindow(location);
			int ownX = location[0], ownY = location[1];
			target.getLocationInWindow(location);
			ringX = location[0] - ownX + target.getWidth() / 2f;
			ringY = location[1] - ownY + target.getHeight() / 2f;
			ringRadius = Math.max(target.getWidth(), target.getHeight()) / 2f + dp(8);
			tipTop = ringY < height / 2f ? ringY + ringRadius : ringY - ringRadius - tip.getHeight();
		}
		tip.setTranslationY(tipTop - tip.getTop());
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		layer.reset();
		layer.setFillType(Path.FillType.EVEN_ODD);
		layer.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
		if (ringRadius > 0) {
			layer.addCircle(ringX, ringY, ringRadius, Path.Direction.CW);
		}
		canvas.drawPath(layer, layerPaint);
		if (ringRadius > 0) {
			canvas.drawCircle(ringX, ringY, ringRadius, ringPaint);
		}
		super.dispatchDraw(canvas);
	}
}
