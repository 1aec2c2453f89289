/*
 * Builds a white banner: a ViewPager centred in a RelativeLayout, with a row of indicator dots
 * along its bottom edge. addView(ArrayList) hands the pages to MyAdapter and starts the pager deep
 * inside a large virtual range, so swipes can go either way. creatIndex rebuilds the dots, and
 * makesurePosition, called by PlayPageChangeListener, lights the current one. startPlay posts
 * PlayRunnable, PlayHandler advances one page and re-posts every 5 seconds while play is true, and
 * stopPlay cancels the loop.
 */
package com.raltedex.zhongchou.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltedex.zhongchou.R;

import java.util.ArrayList;

/**
 * pageAdapter滑动+循环+ViewPager.PageTransformer+动画
 */
public class AdSlidingPlayView extends LinearLayout {

	private Context mContext = null;

	/**
	 * Shared by every dot ImageView that creatIndex makes, so the margins set there apply to all
	 * dots.
	 */
	public LayoutParams navLayoutParams = null;

	private int navHorizontalGravity = Gravity.CENTER_HORIZONTAL;

	private LinearLayout mNavLayoutParent = null;

	private LinearLayout navLinearLayout;
	ViewPager mViewPager = null;
	MyAdapter mAdapter = null;
	ArrayList<View> mListViews = null;

	/**
	 * play keeps PlayHandler re-posting; touch is true while a finger is down; up stays true from
	 * a touch until ScalePageTransformer sees an untouched page settle one slot away.
	 */
	boolean play = false;
	boolean touch = false;
	boolean up = false;

	/**
	 * Field initializers run before the constructor body, so initView can rely on handler and
	 * runnable existing.
	 */
	Handler handler = new PlayHandler(this);

	Runnable runnable = new PlayRunnable(this);

	private Bitmap displayImage;// 显示
	private Bitmap hideImage;// 隐藏
	private int count;
	private int position;
	private ViewPagerScroller mScroller;

	public AdSlidingPlayView(Context context) {
		super(context);
		initView(context);
	}

	public AdSlidingPlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressLint("NewApi")
	public AdSlidingPlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initAdapter() {
		mListViews = new ArrayList<View>();
		mAdapter = new MyAdapter(this);
		mViewPager.setAdapter(mAdapter);
		mViewPager.setOnTouchListener(new PlayTouchListener(this));
		mViewPager.setPageTransformer(false, new ScalePageTransformer(this));
		mViewPager.setOnPageChangeListener(new PlayPageChangeListener(this));
	}

	private void initTip() {
		// 加载导航点图片
		displayImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_homefrag_dot_foused);
		hideImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_homefrag_dot_normal);
		mNavLayoutParent.setHorizontalGravity(this.navHorizontalGravity);
		navLinearLayout.setGravity(Gravity.CENTER);
		navLinearLayout.setVisibility(View.VISIBLE);
	}

	private void initView(Context context) {
		mContext = context;
		navLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.setOrientation(VERTICAL);
		this.setBackgroundColor(Color.rgb(255, 255, 255));
		RelativeLayout mRelativeLayout = new RelativeLayout(context);

		mViewPager = new ViewPager(context);
		// Replaces ViewPager's internal scroller, so every page change, swiped or automatic,
		// animates for 1500 ms unless setScrollDuration changes it.
		mScroller = new ViewPagerScroller(this,context);
		mScroller.setScrollDuration(1500);
		mScroller.initViewPagerScroll(mViewPager);
		mNavLayoutParent = new LinearLayout(context);
		mNavLayoutParent.setPadding(5, 5, 5, 5);

		// 水平，底部
		navLinearLayout = new LinearLayout(context);
		// Stays hidden until initTip has loaded the dot bitmaps and makes it visible.
		navLinearLayout.setVisibility(View.INVISIBLE);
		mNavLayoutParent.addView(navLinearLayout, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		RelativeLayout.LayoutParams viewPagerlayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// -1 is the value RelativeLayout treats as true for verb rules such as CENTER_IN_PARENT.
		viewPagerlayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		mRelativeLayout.addView(mViewPager, viewPagerlayoutParams);

		RelativeLayout.LayoutParams mNavLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mNavLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		mRelativeLayout.addView(mNavLayoutParent, mNavLayoutParams);

		addView(mRelativeLayout, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));

		// initTip needs the nav containers built above; initAdapter creates an empty list, so
		// getCount is 0 until pages arrive.
		initTip();
		initAdapter();
	}

	/**
	 * The list is kept by reference. Old page views are removed because MyAdapter returns
	 * POSITION_NONE, so every page gets rebuilt.
	 */
	public void addView(ArrayList<View> listViews) {
		mViewPager.removeAllViews();
		this.mListViews = listViews;
		mAdapter.notifyDataSetChanged();
		// With 4 views, getCount is 4002 and the start item is 2001, which MyAdapter maps to (4 +
		// 2000) % 4 = 0, the first view.
		mViewPager.setCurrentItem(mListViews.size() * 500 + 1);
		creatIndex();
	}

	public void creatIndex() {
		navLinearLayout.removeAllViews();
		// One dot per four views, using integer division: 8 views give 2 dots and 3 views give
		// none.
		count = mListViews.size()/4;
		navLayoutParams.setMargins(5, 5, 5, 5);

		for (int i = 0; i < count; i++) {
			ImageView iv = new ImageView(mContext);
			iv.setLayoutParams(navLayoutParams);
			if (i == 0) {
				iv.setImageBitmap(displayImage);// 初始化第一个页面时，显示
			} else {
				iv.setImageBitmap(hideImage);// 其他页面隐藏
			}
			navLinearLayout.addView(iv, i);
		}
	}

	public void makesurePosition() {
		// Undoes MyAdapter's one-slot shift. Item 2001 gives position 2000, and with 2 dots it
		// lights dot 2000 % 2 = 0.
		position = mViewPager.getCurrentItem() - 1;
		for (int i = 0; i < count; i++) {
			if (position % count == i) {
				((ImageView) navLinearLayout.getChildAt(position % count)).setImageBitmap(displayImage);
			} else {
				((ImageView) navLinearLayout.getChildAt(i)).setImageBitmap(hideImage);
			}
		}
	}
	/**
	 * 导航原点的水平摆放
	 * @param navHorizontalGravity
	 */
	public void setNavHorizontalGravity(int navHorizontalGravity) {
		this.navHorizontalGravity = navHorizontalGravity;
	}

	public void setScrollDuration(int duration) {
		mScroller.setScrollDuration(duration);
	}

	/**
	 * The first step comes 5 s after this call.
	 */
	public void startPlay() {
		if (handler != null) {
			play = true;
			handler.postDelayed(runnable, 5000);
		}
	}

	public void stopPlay() {
		if (handler != null) {
			play = false;
			handler.removeCallbacks(runnable);
		}
	}

}
