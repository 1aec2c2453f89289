/*
 * Shows a pull-to-refresh list of deals fetched page by page through RequestManager. The deals are
 * filtered by category, location and state tabs built from the cached filter list, and by the key
 * and r search terms. onCreateView injects the views and runs init, which builds the tabs and
 * starts the first refresh. loadDeals reads the shared pageModel and searchParams for each
 * request. reloadFirstPage, loadNextPage and updateTab are package-visible and final, and the
 * refresh, select and click listener objects are each given this fragment. Search params passed in
 * before the first onResume are stored and applied then; params passed in later are applied at
 * once.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.event.EventMessage;
import com.example.view.ExpandTabView;
import com.example.view.ViewMiddle;
import com.example.view.ViewRight;
import com.raltedex.zhongchou.ProjectOperActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.DealListAdapter;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.cache.FilterListCache;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.dialog.SearchPopupView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.model.CateListAll;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.LocationModel;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.SearchRequestParams;
import com.raltedex.zhongchou.model.State_ListModel;
import com.raltedex.zhongchou.model.act.Init_filter_listActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CrowdfundingFragment extends BaseFragment implements
		View.OnClickListener {

	@ViewInject(R.id.list)
	PullToRefreshListView listView;
	@ViewInject(R.id.frag_crowdfunding_stv_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.iv_project_oper)
	private ImageView projectOperButton;
	@ViewInject(R.id.iv_return_top)
	private ImageView returnTopButton;
	@ViewInject(R.id.ll_expandtab_view)
	private LinearLayout expandTabLayout;

	/**
	 * Search popup field.
	 */
	SearchPopupView searchPopup;
	/** 弹出的条目view的集合 */
	private ArrayList<View> tabViews = new ArrayList<View>();
	/** 自定义的弹出框 */
	ExpandTabView expandTabView;
	/** 分类View */
	ViewMiddle categoryView;
	/** 地区View */
	ViewMiddle locationView;
	/** 状态VIew */
	ViewRight stateView;
	DealListAdapter dealAdapter;
	List<Deal_listModel> dealList;
	/**
	 * Set when applied search params carry no category; the next reloadFirstPage then clears key
	 * and r after sending them, so those terms go out with one reload only.
	 */
	private boolean pendingRefresh;

	/** 判断 onResume 中是否是 Resume 的*/
	private boolean resumed;

	/**
	 * Filter lists read from FilterListCache; when null, no filter tabs or tab bar are built.
	 */
	Init_filter_listActModel filterData;
	/**
	 * Current page, shared by reloadFirstPage (which resets it) and loadNextPage (which advances
	 * it only while building its request).
	 */
	PageModel pageModel = new PageModel();
	/**
	 * Filter values read by loadDeals on every request; setSearchParams replaces the whole object.
	 */
	SearchRequestParams searchParams = new SearchRequestParams();

	public CrowdfundingFragment() {
		super();
	}

	/**
	 * Compares by identity, not equals, and returns -1 when the view is not one of the tabs.
	 */
	private int indexOfTabView(View tabView) {
		for (int i = 0; i < tabViews.size(); i++) {
			if (tabViews.get(i) == tabView) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Starts a refresh, closes the open tab popup through onPressBack, and retitles the tab that
	 * holds tabView; a view not in tabViews leaves all titles unchanged.
	 */
	final void updateTab(View tabView, String text) {
		listView.setRefreshing();
		expandTabView.onPressBack();
		int index = indexOfTabView(tabView);
		if (index >= 0) {
			expandTabView.setTitle(text, index);
		}
	}

	/**
	 * Sends only the non-empty filter fields, so a null or empty field is left out rather than
	 * sent blank. For example, with only mCate_id set to "3", the request carries act, page and
	 * cate_id. append is passed to the response callback.
	 */
	private void loadDeals(final boolean append) {
		RequestModel model = new RequestModel();
		model.putAct("deals");
		model.put("page", pageModel.getPage());

		if (!TextUtils.isEmpty(searchParams.mCate_id)) {
			model.put("cate_id", searchParams.mCate_id);
		}
		if (!TextUtils.isEmpty(searchParams.mLoc)) {
			model.put("loc", searchParams.mLoc);
		}
		if (!TextUtils.isEmpty(searchParams.mState)) {
			model.put("state", searchParams.mState);
		}
		if (!TextUtils.isEmpty(searchParams.mKey)) {
			model.put("key", searchParams.mKey);
		}
		if (!TextUtils.isEmpty(searchParams.mR)) {
			model.put("r", searchParams.mR);
		}

		// The callback is given this fragment and the append flag; the request itself is
		// fire-and-forget.
		RequestCallBack<String> callback = new DealsResponseCallback(this,
				append);
		RequestManager.getInstance().post(model, callback);
	}

	/**
	 * With a category set, selects it in categoryView and shows its name on the tab, or just reloads
	 * when there is no category view. Otherwise it only marks key and r for clearing after the next
	 * reload.
	 */
	private void applySearchParams() {
		if (searchParams.isCate_id) {
			if (categoryView != null) {
				categoryView.setSelection(searchParams.mPosition, searchParams.mItemPosition);
				updateTab(categoryView, searchParams.name);
			} else {
				listView.setRefreshing();
			}
		} else {
			// 刷新后清除 key 和 r 参数
			pendingRefresh = true;
			listView.setRefreshing();
		}
	}

	/**
	 * Views must already be injected; setupPullRefresh starts a refresh, so the filter tabs are
	 * built before the first load begins.
	 */
	private void init() {
		setClickListeners();
		setupTitleBar();
		loadFilterData();
		setupPullRefresh();
		setupAdapter();
	}

	private void setClickListeners() {
		projectOperButton.setOnClickListener(this);
		returnTopButton.setOnClickListener(this);
	}

	private void setupTitleBar() {
		titleView.setTitle(ProjectConfig.getInstance().getReturnName());
		titleView.setLeftLinearLayout(new TitleLeftClickListener(this));
		titleView.setLeftButton(null, R.drawable.ic_menu, null);
		titleView.setRightLinearLayout(new AngelSearchClickListener(this));
		titleView.setRightImage(R.drawable.ic_search);
	}

	/**
	 * Rebuilds the filter tab views from the cache; onEventMainThread also calls it when the
	 * category list changes.
	 */
	private void loadFilterData() {
		filterData = FilterListCache.getFilterListCache();
		if (filterData != null) {
			List<CateListAll> list_1 = filterData.getCate_list_all();
			// 分类
			if (list_1 != null && list_1.size() > 0) {
				ArrayList<String> group_cate = new ArrayList<String>();
				SparseArray<LinkedList<String>> child_cate = new SparseArray<LinkedList<String>>();

				for (int i = 0; i < list_1.size(); i++) {
					CateListAll cateListAll = list_1.get(i);
					group_cate.add(cateListAll.getName());

					LinkedList<String> item_cate = new LinkedList<String>();
					// A null entry would already have failed at getName above, so this check only
					// guards against missing children.
					if (cateListAll != null && cateListAll.getChild() != null
							&& cateListAll.getChild().size() > 0) {

						List<Cate_ListModel> list_cate = cateListAll.getChild();

						for (int j = 0; j < list_cate.size(); j++) {
							item_cate.add(list_cate.get(j).getName());
						}
						child_cate.put(i, item_cate);// 将二级列表中的内容存到一级列表对应的item中

					}
				}
				// The category view is built only when at least one category has children;
				// categories with no children get no slot in child_cate.
				if (group_cate.size() > 0 && child_cate.size() > 0) {
					categoryView = new ViewMiddle(getActivity());
					categoryView.setGroups(group_cate);
					categoryView.setChildren(child_cate);
					categoryView.fillItems();
				}
			}
			// 地区
			List<LocationModel> list_2 = filterData.getLocation_list_0();
			if (list_2 != null && list_2.size() > 0) {

				ArrayList<String> group_loc = new ArrayList<String>();
				SparseArray<LinkedList<String>> child_loc = new SparseArray<LinkedList<String>>();

				for (int i = 0; i < list_2.size(); i++) {
					group_loc.add(list_2.get(i).getName());

					LinkedList<String> item_loc = new LinkedList<String>();
					// Each location gets exactly one child entry, the fixed string below.
					for (int j = 0; j < 1; j++) {
						item_loc.add("全部");
					}
					child_loc.put(i, item_loc);// 将二级列表中的内容存到一级列表对应的item中
				}
				locationView = new ViewMiddle(getActivity());
				locationView.setGroups(group_loc);
				locationView.setChildren(child_loc);
				locationView.fillItems();
			}
			// 状态
			List<State_ListModel> list_3 = filterData.getState_list();

			if (list_3 != null && list_3.size() > 0) {
				String[] items_state = new String[list_3.size()];
				String[] itemsVaule_state = new String[list_3.size()];

				for (int k = 0; k < list_3.size(); k++) {
					items_state[k] = list_3.get(k).getName();
					// The value of each state is its position as text; for example, the third
					// state gets "2".
					itemsVaule_state[k] = k + "";
				}

				stateView = new ViewRight(getActivity());
				stateView.setItems(items_state);
				stateView.setItemsVaule(itemsVaule_state);
				stateView.fillItems();
			}

			setupExpandTab();
			setSelectListeners();
		}
	}

	/**
	 * The order of tabViews fixes each tab index: category, then location, then state, skipping
	 * any view that is null.
	 */
	private void setupExpandTab() {
		tabViews.clear();
		if (categoryView != null) {
			tabViews.add(categoryView);
		}
		if (locationView != null) {
			tabViews.add(locationView);
		}
		if (stateView != null) {
			tabViews.add(stateView);
		}

		// Clearing first makes a rebuild replace the old tab bar instead of adding a second one.
		expandTabLayout.removeAllViews();
		expandTabView = new ExpandTabView(getActivity());
		expandTabView.setValue(null, tabViews);
		// Titles use the same running index as tabViews; for example, with no category view,
		// location is tab 0 and state is tab 1.
		int i = 0;
		if (categoryView != null) {
			expandTabView.setTitle(categoryView.getShowText(), 0);
			i = 1;
		}
		if (locationView != null) {
			expandTabView.setTitle(locationView.getShowText(), i);
			i++;
		}
		if (stateView != null) {
			expandTabView.setTitle(stateView.getShowText(), i);
		}

		expandTabLayout.addView(expandTabView);
	}

	private void setSelectListeners() {
		if (categoryView != null) {
			categoryView.setOnSelectListener(new CategorySelectListener(this));
		}
		if (locationView != null) {
			locationView.setOnSelectListener(new LocationSelectListener(this));
		}
		if (stateView != null) {
			stateView.setOnSelectListener(new StateSelectListener(this));
		}
	}

	private void setupAdapter() {
		dealList = new ArrayList<Deal_listModel>();
		dealAdapter = new DealListAdapter(dealList, getActivity());
		listView.setAdapter(dealAdapter);
		listView.setOnItemClickListener(new DealDetailClickListener(this));
	}

	private void setupPullRefresh() {
		// BOTH enables pull-down to reload and pull-up to load more.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new DealsRefreshListener(this));
		// !!! setOnRefreshListener 之后再 refresh
		listView.setRefreshing();
	}

	/**
	 * key and r are cleared only after loadDeals has copied them into the request, so a pending
	 * search still goes out once before it is dropped.
	 */
	final void reloadFirstPage() {
		pageModel.resetPage();
		loadDeals(false);
		if (pendingRefresh) {
			searchParams.mKey = null;
			searchParams.mR = null;
		}
		pendingRefresh = false;
	}

	/**
	 * When increment reports no further page, a toast is shown and the spinner is stopped.
	 * Otherwise loadDeals copies the advanced page number into the request immediately, and
	 * decrement then restores pageModel, so the shared page is not moved here.
	 */
	final void loadNextPage() {
		if (!pageModel.increment()) {
			ToastUtils.show("亲!没有更多数据了!");
			listView.onRefreshComplete();
		} else {
			loadDeals(true);
			pageModel.decrement();
		}
	}

	private void openProjectOper() {
		Intent intent = new Intent(getActivity(), ProjectOperActivity.class);
		startActivity(intent);
	}

	private void scrollToTop() {
		// The scroll runs 100 ms later on the list's message queue.
		listView.postDelayed(new ListScrollToTopTask(this), 100);
	}

	@Override
	public void onEventMainThread(EventMessage event) {
		super.onEventMainThread(event);
		// Only the category-list refresh event is handled; it rebuilds the filter tabs from the
		// cache.
		switch (EventType.fromOrdinal(event.getType())) {
		case EVENT_REFRESH_CATE_LIST:
			loadFilterData();
			break;
		default:
			break;
		}
	}

	public void setSearchParams(SearchRequestParams searchParams) {
		this.searchParams = searchParams;
		if (resumed) {
			applySearchParams();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_project_oper:
			openProjectOper();
			break;
		case R.id.iv_return_top:
			scrollToTop();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_crowdfunding_new, container,
				false);
		// Fills the @ViewInject fields from the inflated view; init dereferences them, so this
		// must come first.
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Only the first resume applies the stored params; later resumes keep the current list.
		if (!resumed) {
			applySearchParams();
		}
		resumed = true;
	}

}
