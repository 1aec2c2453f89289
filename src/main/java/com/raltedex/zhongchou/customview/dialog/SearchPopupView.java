/*
 * A bottom popup, sized to the whole screen, that lets the user start a search in one of four
 * ways: typing a keyword, pressing one of three fixed buttons, or tapping a category in a grid.
 * Each choice fills a fresh SearchRequestParams and passes it to PostEvent. PostEvent posts it on
 * the EventBus and closes the popup. The two tabs only decide which event type is posted, through
 * the shared mCurrentIndex. The constructor's init must find the views in register before initTabs
 * and bindAdapter use them.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.CateGridAdapter;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.SearchRequestParams;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.OnItemClickListener;
import com.raltedex.zhongchou.util.SingleSelectGroup;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchPopupView extends BasePopupBottomView implements
		View.OnClickListener {
	/**
	 * Label size in sp, applied to both tab names in initTabs.
	 */
	public static final int TEXT_SIZE = 14;

	private GridView mGridView;
	private SDSimpleTabView mTab_left;
	private SDSimpleTabView mTab_right;
	private ClearEditText mCet_key;
	/**
	 * Treats the two tabs as one single-selection group, and its click listener is what writes
	 * mCurrentIndex.
	 */
	private SingleSelectGroup mViewManager = new SingleSelectGroup();

	private CateGridAdapter mSearchPopupAdapter;

	/**
	 * 0 for the left tab and 1 for the right tab. It starts at 0, and PostEvent reads it to choose
	 * the event type.
	 */
	int mCurrentIndex;

	public SearchPopupView(Activity cxt) {
		super(cxt);
		init();
	}

	/**
	 * Wraps the params in an EventMessage tagged with an EventType ordinal: index 1 posts the
	 * equity deal search and any other value posts the plain deal search. Dismissing afterwards
	 * makes every choice close the popup.
	 */
	final void PostEvent(SearchRequestParams model) {
		if (mCurrentIndex == 1) {
			EventBus.getDefault().post(
					new EventMessage(model, EventType.EVENT_SEARCH_EQUITY_DEAL
							.ordinal()));
		} else {
			EventBus.getDefault().post(
					new EventMessage(model, EventType.EVENT_SEARCH_DEAL
							.ordinal()));
		}
		dismiss();
	}

	/**
	 * Fills the grid from the cached filter list only when the cache holds a non-empty category
	 * list. Otherwise the grid gets no adapter and no click listener.
	 */
	private void bindAdapter() {
		Init_filter_listActModel model = FilterListCache.getFilterListCache();
		if (model != null) {
			// Final so the click listener below can index into the same list the adapter shows.
			final List<Cate_ListModel> cate_list = model.getCate_list();
			if (cate_list != null && cate_list.size() > 0) {
				mSearchPopupAdapter = new CateGridAdapter(cate_list, mActivity);
				mGridView.setAdapter(mSearchPopupAdapter);
				mGridView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								SearchRequestParams model = new SearchRequestParams();
								model.isCate_id = true;
								// Indexes cate_list by the row id rather than the position, so the
								// adapter's item ids must equal indexes into cate_list.
								model.mCate_id = cate_list.get((int) id)
										.getId();
								model.mPosition = (int) id;
								model.mItemPosition = 0;
								model.name = cate_list.get((int) id).getName();
								PostEvent(model);
							}
						});
				// Runs after setAdapter so the grid already holds its category items when its
				// height is adjusted.
				DensityUtils.adjustGridHeight(mGridView);
			}
		}
	}

	/**
	 * Each of the three buttons posts params that differ only in mR: "rec" for left, "yure" for
	 * middle and "new" for right.
	 */
	private void clickBtnLeft() {
		SearchRequestParams model = new SearchRequestParams();
		model.mR = "rec";
		PostEvent(model);
	}

	private void clickBtnMiddle() {
		SearchRequestParams model = new SearchRequestParams();
		model.mR = "yure";
		PostEvent(model);
	}

	private void clickBtnRight() {
		SearchRequestParams model = new SearchRequestParams();
		model.mR = "new";
		PostEvent(model);
	}

	private void clickBtnSearch() {
		SearchRequestParams model = new SearchRequestParams();
		// The typed text is sent as it is, including an empty string.
		model.mKey = mCet_key.getText().toString();
		PostEvent(model);
	}

	private void init() {
		View view = mInflater.inflate(R.layout.pop_search, null);
		this.setContentView(view);
		// Width and height are taken from the screen size, so the popup fills the display.
		this.setWidth(DisplayUtils.getScreenWidth(mActivity));
		this.setHeight(DisplayUtils.getScreenHeight(mActivity));
		// Must come first, because initTabs and bindAdapter dereference the view fields assigned
		// there.
		register(view);
		initTabs();
		bindAdapter();
	}

	private void initTabs() {
		mTab_left.setTabName(ProjectConfig.getInstance().getReturnName());
		mTab_right.setTabName(ProjectConfig.getInstance().getEquityName());

		mTab_left.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);
		mTab_right.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE);

		mTab_left.setmTextColorNormal(mActivity.getResources().getColor(
				R.color.black_xx));
		mTab_right.setmTextColorNormal(mActivity.getResources().getColor(
				R.color.black_xx));

		mTab_left.setmTextColorSelect(mActivity.getResources().getColor(
				R.color.white));
		mTab_right.setmTextColorSelect(mActivity.getResources().getColor(
				R.color.white));

		// Mode 1 hides the right tab and mode 2 hides the left one, and each gives the remaining
		// tab a fully rounded selected background. Any other mode keeps both tabs, with left- and
		// right-rounded halves and outlined normal backgrounds.
		if (ProjectConfig.getInstance().getMode() == 1) {
			mTab_right.setVisibility(View.GONE);
			mTab_left
					.setmBackgroundImageSelect(R.drawable.layer_main_color_blue_corner_360);
		} else if (ProjectConfig.getInstance().getMode() == 2) {
			mTab_left.setVisibility(View.GONE);
			mTab_right
					.setmBackgroundImageSelect(R.drawable.layer_main_color_blue_corner_360);
		} else {
			mTab_left
					.setmBackgroundImageSelect(R.drawable.layer_main_color_blue_left_top_bot_corner_360);
			mTab_right
					.setmBackgroundImageSelect(R.drawable.layer_main_color_blue_right_top_bot_corner_360);

			mTab_left
					.setmBackgroundImageNormal(R.drawable.layer_white_left_top_bot_corner_360_stroke_blue_h);
			mTab_right
					.setmBackgroundImageNormal(R.drawable.layer_white_right_top_bot_corner_360_stroke_blue_h);
		}

		SDSimpleTabView[] views = { mTab_left, mTab_right };
		mViewManager.setItems(views);
		mViewManager.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(View view, int i) {
				switch (i) {
				case 0:
					mCurrentIndex = 0;
					break;
				case 1:
					mCurrentIndex = 1;
					break;
				}
			}
		});
		// The initial selection always falls on a visible tab: index 1 only in mode 2, otherwise
		// index 0.
		if (ProjectConfig.getInstance().getMode() == 1) {
			mViewManager.selectItem(0, mTab_left, true);
		} else if (ProjectConfig.getInstance().getMode() == 2) {
			mViewManager.selectItem(1, mTab_right, true);
		} else {
			mViewManager.selectItem(0, mTab_left, true);
		}

	}

	private void register(View view) {
		((LinearLayout) view.findViewById(R.id.ll_out))
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Taps on the ll_out container close the popup without posting anything.
						dismiss();
					}
				});
		mGridView = (GridView) view.findViewById(R.id.gridview);
		mTab_left = (SDSimpleTabView) view.findViewById(R.id.tab_left);
		mTab_right = (SDSimpleTabView) view.findViewById(R.id.tab_right);
		mCet_key = (ClearEditText) view.findViewById(R.id.cet_key);
		((Button) view.findViewById(R.id.btn_search)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_left)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_middle)).setOnClickListener(this);
		((Button) view.findViewById(R.id.btn_right)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			clickBtnSearch();
			break;
		case R.id.btn_left:
			clickBtnLeft();
			break;
		case R.id.btn_middle:
			clickBtnMiddle();
			break;
		case R.id.btn_right:
			clickBtnRight();
			break;

		default:
			break;
		}

	}

}
