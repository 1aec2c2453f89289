/*
 * Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib.SlidingMenu), a library no registry serves.
 * Only what the app calls, in the form it calls it: a menu that lies behind the activity's content on the left;
 * the content slides right to show it, by toggle() or by a horizontal drag. Touches that start on an ignored view are left to that view.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends FrameLayout {

	/** The menu is on the left of the content. */
	public static final int LEFT = 0;
	/** A drag anywhere on the content opens the menu. */
	public static final int TOUCHMODE_FULLSCREEN = 1;
	/** Only the activity's content slides (the window's title stays). */
	public static final int SLIDING_CONTENT = 1;

	private static final int SLIDE_DURATION = 250;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final List<View> ignoredViews = new ArrayList<View>();
	private final Paint fadePaint = new Paint();
	private final int touchSlop;
	private final int minFlingVelocity;

	private int touchModeAbove = TOUCHMODE_FULLSCREEN;
	private int shadowWidth;
	private Drawable shadowDrawable;
	private int behindOffset;
	private float fadeDegree;

	/** Whether the menu is (or is sliding to be) shown. */
	private boolean open;
	/** How far the content is slid to the right, 0 .. menu width. */
	private float offset;
	private ValueAnimator slide;

	private float downX, downY, downOffset;
	private boolean dragging, gestureIgnored;
	private VelocityTracker velocityTracker;

	public SlidingMenu(Activity activity) {
		super(activity);
		behind = new FrameLayout(activity);
		behind.setVisibility(View.INVISIBLE);
		above = new FrameLayout(activity);
		addView(behind, new LayoutParams(0, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		ViewConfiguration configuration = ViewConfiguration.get(activity);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
		fadePaint.setColor(0xff000000);
		setWillNotDraw(false);
	}

	/** The menu always lies on the left here: LEFT is the one mode the app sets. */
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int touchMode) {
		touchModeAbove = touchMode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	public void setShadowDrawable(int resId) {
		shadowDrawable = getResources().getDrawable(resId, getContext().getTheme());
		invalidate();
	}

	/** The width of content that stays visible beside the open menu. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	/** How dark the menu is while the content still covers it (0 none .. 1 black). */
	public void setFadeDegree(float degree) {
		fadeDegree = degree;
		invalidate();
	}

	/**
	 * Puts this view in place of the activity's content view, which becomes the sliding content. As the
	 * library does, content without a background gets the window's, so the menu does not show through it.
	 */
	public void attachToActivity(Activity activity, int slideStyle) {
		// The slideStyle argument is ignored and only the content view slides, as with
		// SLIDING_CONTENT. In the library, SLIDING_WINDOW instead slides the decor view's child,
		// title bar included.
		ViewGroup contentParent = (ViewGroup) activity.findViewById(android.R.id.content);
		View content = contentParent.getChildAt(0);
		contentParent.removeView(content);
		contentParent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		if (content != null) {
			if (content.getBackground() == null) {
				TypedArray a = activity.getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
				int background = a.getResourceId(0, 0);
				a.recycle();
				if (background != 0) {
					content.setBackgroundResource(background);
				}
			}
			above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
	}

	/** Inflates the menu from a layout. */
	public void setMenu(int layoutResId) {
		behind.removeAllViews();
		LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
	}

	/** The library's toggle(): shows the menu when it is hidden, else slides the content back over it. */
	public void toggle() {
		slideTo(!open);
	}

	/** Touches that start on this view go to it, not to the menu's drag. */
	public void addIgnoredView(View view) {
		if (!ignoredViews.contains(view)) {
			ignoredViews.add(view);
		}
	}

	public void removeIgnoredView(View view) {
		ignoredViews.remove(view);
	}

	/** Same as addIgnoredView: ArticleListFragment keeps its pager's swipes while it is shown. */
	public void attach(View view) {
		addIgnoredView(view);
	}

	/** Same as removeIgnoredView. */
	public void detach(View view) {
		removeIgnoredView(view);
	}

	private int menuWidth() {
		return Math.max(0, getWidth() - behindOffset);
	}

	private void slideTo(boolean show) {
		open = show;
		if (slide != null) {
			slide.cancel();
		}
		float target = show ? menuWidth() : 0;
		if (offset == target) {
			setOffset(target);
			return;
		}
		slide = ValueAnimator.ofFloat(offset, target);
		slide.setDuration(SLIDE_DURATION);
		slide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				setOffset((Float) animation.getAnimatedValue());
			}
		});
		slide.start();
	}

	private void setOffset(float value) {
		offset = value;
		above.setTranslationX(value);
		behind.setVisibility(value > 0 ? View.VISIBLE : View.INVISIBLE);
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		behind.getLayoutParams().width = Math.max(0, MeasureSpec.getSize(widthMeasureSpec) - behindOffset);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (slide != null) {
			slide.cancel();
		}
		setOffset(open ? menuWidth() : 0);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (offset <= 0) {
			return;
		}
		int width = menuWidth();
		if (fadeDegree > 0 && width > 0) {
			float closed = 1f - Math.min(1f, offset / width);
			fadePaint.setAlpha((int) (fadeDegree * closed * 255));
			canvas.drawRect(0, 0, offset, getHeight(), fadePaint);
		}
		if (shadowDrawable != null && shadowWidth > 0) {
			int left = (int) offset;
			shadowDrawable.setBounds(left - shadowWidth, 0, left, getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	private boolean inIgnoredView(MotionEvent ev) {
		int[] location = new int[2];
		getLocationOnScreen(location);
		float x = location[0] + ev.getX();
		float y = location[1] + ev.getY();
		for (View view : ignoredViews) {
			if (!view.isShown()) {
				continue;
			}
			view.getLocationOnScreen(location);
			if (x >= location[0] && x < location[0] + view.getWidth()
					&& y >= location[1] && y < location[1] + view.getHeight()) {
				return true;
			}
		}
		return false;
	}

	/** While the menu is shown, a touch on the visible strip of content belongs to the menu (tap or drag closes). */
	private boolean onVisibleContent(MotionEvent ev) {
		return open && ev.getX() >= offset;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downOffset = offset;
			endGesture();
			// Any touch mode other than TOUCHMODE_FULLSCREEN stops every drag while the menu is
			// closed. TOUCHMODE_MARGIN therefore acts like TOUCHMODE_NONE here, unlike the
			// library, where a drag from the left margin still opens the menu.
			gestureIgnored = !open && (touchModeAbove != TOUCHMODE_FULLSCREEN || inIgnoredView(ev));
			trackVelocity(ev);
			return onVisibleContent(ev);
		case MotionEvent.ACTION_MOVE:
			trackVelocity(ev);
			if (!gestureIgnored && startsDrag(ev)) {
				dragging = true;
			}
			return dragging;
		default:
			return dragging;
		}
	}

	private boolean startsDrag(MotionEvent ev) {
		float dx = ev.getX() - downX;
		float dy = ev.getY() - downY;
		if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
			return false;
		}
		// closed: only a drag to the right opens; open: either way moves the menu
		return open || dx > 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (gestureIgnored) {
			return false;
		}
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && startsDrag(ev)) {
				dragging = true;
			}
			if (dragging) {
				if (slide != null) {
					slide.cancel();
				}
				setOffset(Math.max(0, Math.min(menuWidth(), downOffset + ev.getX() - downX)));
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				if (Math.abs(velocity) > minFlingVelocity) {
					slideTo(velocity > 0);
				} else {
					slideTo(offset > menuWidth() / 2f);
				}
			} else if (onVisibleContent(ev)) {
				slideTo(false);
			}
			endGesture();
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				slideTo(offset > menuWidth() / 2f);
			}
			endGesture();
			return true;
		default:
			return true;
		}
	}

	private void trackVelocity(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
	}

	private void endGesture() {
		dragging = false;
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}
}
