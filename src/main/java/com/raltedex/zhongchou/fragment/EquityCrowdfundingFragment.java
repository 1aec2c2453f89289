/*
 * Shows equity crowdfunding deals in a pull-to-refresh list, loaded page by page with act
 * equity_deals, plus up to three dropdown filters (category, location, state) built from the
 * cached filter list. loadDeals builds each request from pageModel and the current searchParams;
 * reload and loadMore move pageModel, and selectTab restarts loading through setRefreshing.
 * Parameters given to setSearchParams are applied at once only after the first onResume, and
 * before that they wait for it. When applied without a category, their key and r values are sent
 * with one reload and then cleared.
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 股权众筹界面
 * 
 */
public class EquityCrowdfundingFragment extends BaseFragment implements View.OnClickListener
{
    @ViewInject(R.id.frag_equity_crowdfunding_stv_title)
    private SDSimpleTitleView titleView;

    @ViewInject(R.id.ll_expandtab_view)
    private LinearLayout expandTabContainer;

    @ViewInject(R.id.list)
    PullToRefreshListView listView;

    @ViewInject(R.id.iv_project_oper)
    private ImageView projectOperButton;

    @ViewInject(R.id.iv_return_top)
    private ImageView returnTopButton;

    /**
     * Created on the first search-button click by EquitySearchClickListener and reused afterwards.
     */
    SearchPopupView searchPopup;

    ExpandTabView expandTabView;

    /** 展开tab的左边view */
    ViewMiddle categoryView;
    /** 展开tab的中间view */
    ViewMiddle locationView;

    /** 展开tab的右边view */
    ViewRight stateView;

    DealListAdapter dealAdapter;

    /**
     * Stays null when the filter cache is empty, in which case no filter views, expand tab or
     * filter listeners are created.
     */
    Init_filter_listActModel filterData;
    /** 项目数据List */
    List<Deal_listModel> dealList = new ArrayList<>();

    /**
     * Current page for requests: reset by reload, stepped by loadMore.
     */
    PageModel pageModel = new PageModel();

    SearchRequestParams searchParams = new SearchRequestParams();

    /**
     * Set by applySearchParams when no category is requested; the next reload clears mKey and mR
     * after they have been sent, then resets this flag.
     */
    private boolean searchPending;
    /**
     * False until the first onResume; decides whether setSearchParams applies the parameters
     * immediately.
     */
    private boolean resumed;

    /**
     * Holds the filter views in the order given to ExpandTabView, so a view's index here is its
     * tab position.
     */
    private ArrayList<View> tabViews = new ArrayList<>();

    /**
     * Compares by identity and returns -1 when the view is not one of the filter views.
     */
    private int indexOfTab(View view)
    {
        int result = -1;
        for (int i = 0; i < tabViews.size(); i++)
        {
            if (tabViews.get(i) == view)
            {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Starts a refresh, closes the open dropdown via onPressBack, then sets the matching tab's
     * title; a view not in tabViews leaves the titles as they are.
     */
    final void selectTab(View tab, String showText)
    {
        listView.setRefreshing();
        expandTabView.onPressBack();
        int index = indexOfTab(tab);
        if (index >= 0)
        {
            expandTabView.setTitle(showText, index);
        }
    }

    /**
     * Every request carries the page; cate_id, loc, state, key and r are added only when their
     * value is neither null nor empty.
     */
    private void loadDeals(boolean isRefresh)
    {

        RequestModel model = new RequestModel();
        model.putAct("equity_deals");
        model.put("page", pageModel.getPage());
        if (!TextUtils.isEmpty(searchParams.mCate_id))
        {
            model.put("cate_id", searchParams.mCate_id);
        }
        if (!TextUtils.isEmpty(searchParams.mLoc))
        {
            model.put("loc", searchParams.mLoc);
        }
        if (!TextUtils.isEmpty(searchParams.mState))
        {
            model.put("state", searchParams.mState);
        }

        // 搜索
        if (!TextUtils.isEmpty(searchParams.mKey))
        {
            model.put("key", searchParams.mKey);
        }
        if (!TextUtils.isEmpty(searchParams.mR))
        {
            model.put("r", searchParams.mR);
        }
        // isRefresh is false from reload and true from loadMore and is handed to the callback.
        DealListLoadCallback callback = new DealListLoadCallback(this, isRefresh);
        RequestManager.getInstance().post(model, callback);
    }

    /** 按搜索参数选中分类或刷新列表 */
    private void applySearchParams()
    {
        // With a category requested, the dropdown is set to the group and item positions and
        // selectTab titles the tab and refreshes; otherwise only a refresh starts, flagged as a
        // pending search.
        if (searchParams.isCate_id)
        {
            categoryView.setSelection(searchParams.mPosition, searchParams.mItemPosition);
            selectTab(categoryView, searchParams.name);
        }
        else
        {
            searchPending = true;
            listView.setRefreshing();
        }
    }

    /**
     * initRefresh runs last, after the adapter and filter views exist, since its setRefreshing
     * starts the first load.
     */
    private void initViews()
    {
        bindClicks();
        initTitle();
        initList();
        initFilters();
        initRefresh();
    }

    private void bindClicks()
    {
        projectOperButton.setOnClickListener(this);
        returnTopButton.setOnClickListener(this);
    }

    private void initTitle()
    {
        titleView.setTitle(ProjectConfig.getInstance().getEquityName());
        titleView.setLeftLinearLayout(new EquityLeftMenuListener(this));
        titleView.setLeftButton(null, R.drawable.ic_menu, null);
        titleView.setRightLinearLayout(new EquitySearchClickListener(this));
        titleView.setRightImage(R.drawable.ic_search);
    }

    private void initList()
    {
        dealAdapter = new DealListAdapter(dealList, getActivity());
        listView.setAdapter(dealAdapter);
        listView.setOnItemClickListener(new DealItemClickListener(this));
    }

    private void initRefresh()
    {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new DealRefreshListener(this));
        listView.setRefreshing();
    }

    /** 重新加载第一页 */
    final void reload()
    {
        // The request is built inside loadDeals before the pending search is cleared, so key and r
        // reach exactly this one request; a later pull-down sends neither.
        pageModel.resetPage();
        loadDeals(false);
        if (searchPending)
        {
            searchParams.mKey = null;
            searchParams.mR = null;
        }
        searchPending = false;

    }

    /** 加载下一页 */
    final void loadMore()
    {
        // When increment reports no further page, a toast shows and the spinner stops; otherwise
        // the next page number goes into the request and pageModel is stepped back right after it
        // is built.
        if (!pageModel.increment())
        {
            ToastUtils.show("亲!没有更多数据了!");
            listView.onRefreshComplete();
        }
        else
        {
            loadDeals(true);
            pageModel.decrement();
        }
    }

    private void initFilters()
    {
        filterData = FilterListCache.getFilterListCache();
        if (filterData != null)
        {

            List<CateListAll> cateListAll = filterData.getCate_list_all();
            if (cateListAll != null && cateListAll.size() > 0)
            {
                ArrayList<String> group = new ArrayList<String>();
                SparseArray<LinkedList<String>> child = new SparseArray<LinkedList<String>>();

                for (int i = 0; i < cateListAll.size(); i++)
                {
                    CateListAll cate = cateListAll.get(i);
                    group.add(cate.getName());
                    LinkedList<String> itemList = new LinkedList<String>();
                    // A category's child list is stored only when it has children, so keys can
                    // skip indexes: with three categories where the second has none, the keys are
                    // 0 and 2.
                    if (cate != null && cate.getChild() != null && cate.getChild().size() > 0)
                    {
                        List<Cate_ListModel> itemModels = cate.getChild();
                        for (int j = 0; j < itemModels.size(); j++)
                        {
                            Cate_ListModel contact = itemModels.get(j);
                            itemList.add(contact.getName());
                        }
                        child.put(i, itemList);
                    }

                }
                // The category dropdown is made only when at least one category has children.
                if (group.size() > 0 && child.size() > 0)
                {
                    categoryView = new ViewMiddle(getActivity());
                    categoryView.setGroups(group);
                    categoryView.setChildren(child);
                    categoryView.fillItems();

                }

            }
            List<LocationModel> locationModel = filterData.getLocation_list_1();
            if (locationModel != null && locationModel.size() > 0)
            {
                ArrayList<String> group = new ArrayList<String>();
                SparseArray<LinkedList<String>> child = new SparseArray<LinkedList<String>>();

                for (int i = 0; i < locationModel.size(); i++)
                {
                    LocationModel loc = locationModel.get(i);
                    group.add(loc.getName());
                    LinkedList<String> itemList = new LinkedList<String>();
                    // Each location group gets a single child, 全部.
                    for (int j = 0; j < 1; j++)
                    {
                        String allcity = "全部";
                        itemList.add(allcity);
                    }
                    child.put(i, itemList);
                }
                locationView = new ViewMiddle(getActivity());
                locationView.setGroups(group);
                locationView.setChildren(child);
                locationView.fillItems();
            }
            List<State_ListModel> stateModel = filterData.getState_list();
            if (stateModel != null && stateModel.size() > 0)
            {

                String[] item = new String[stateModel.size()];
                String[] itemValue = new String[stateModel.size()];
                for (int i = 0; i < stateModel.size(); i++)
                {
                    item[i] = stateModel.get(i).getName();
                    // Values are list positions as text (0, 1, 2 for three states), not fields of
                    // State_ListModel.
                    itemValue[i] = i + "";

                }

                stateView = new ViewRight(getActivity());
                stateView.setItems(item);
                stateView.setItemsVaule(itemValue);
                stateView.fillItems();
            }
            // Runs for whatever subset of views was built, so the expand tab may hold fewer than
            // three tabs.
            initExpandTab();
            bindFilterListeners();
        }

    }

    /**
     * Title indexes follow the views actually added: without a category view, location takes index
     * 0 and state index 1; with all three they are 0, 1, 2.
     */
    private void initExpandTab()
    {
        if (categoryView != null)
        {
            tabViews.add(categoryView);
        }
        if (locationView != null)
        {
            tabViews.add(locationView);
        }
        if (stateView != null)
        {
            tabViews.add(stateView);
        }
        // Old content is removed before the new ExpandTabView is added.
        expandTabContainer.removeAllViews();
        expandTabView = new ExpandTabView(getActivity());
        expandTabView.setValue(null, tabViews);
        int index = 0;
        if (categoryView != null)
        {
            String categoryName = categoryView.getShowText();
            expandTabView.setTitle(categoryName, 0);
            index = 1;
        }
        if (locationView != null)
        {
            String locationName = locationView.getShowText();
            expandTabView.setTitle(locationName, index);
            index++;
        }
        if (stateView != null)
        {
            String stateName = stateView.getShowText();
            expandTabView.setTitle(stateName, index);

        }
        expandTabContainer.addView(expandTabView);
    }

    private void bindFilterListeners()
    {

        if (categoryView != null)
        {
            categoryView.setOnSelectListener(new CategorySelectListener2(this));
        }

        if (locationView != null)
        {
            locationView.setOnSelectListener(new LocationSelectListener2(this));
        }
        if (stateView != null)
        {
            stateView.setOnSelectListener(new StateSelectListener2(this));
        }

    }

    private void openProjectOper()
    {
        Intent intent = new Intent(getActivity(), ProjectOperActivity.class);
        startActivity(intent);
    }

    private void scrollToTop()
    {
        // Runs ScrollToTopRunnable on the UI thread after a 100 ms delay.
        listView.postDelayed(new ScrollToTopRunnable(this), 100);
    }

    /**
     * Replaces the whole params object; before the first onResume it is only stored and onResume
     * applies it.
     */
    public void setSearchParams(SearchRequestParams params)
    {
        searchParams = params;
        if (resumed)
        {
            applySearchParams();
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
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
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_equity_crowdfunding, container, false);
        ViewUtils.inject(this, view);
        initViews();
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Params are applied only on the first resume; later resumes leave the list as it is
        // unless setSearchParams is called again.
        if (!resumed)
        {
            applySearchParams();
        }
        resumed = true;
    }

}
