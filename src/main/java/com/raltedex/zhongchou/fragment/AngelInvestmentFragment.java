/*
 * Lists investors in a pull-to-refresh list, loaded page by page through RequestManager with act
 * invester_list and filtered by investor type and province. The title's right button toggles a
 * dropdown popup, built once, that holds two FlowLayouts of single-select tabs: fixed status tabs
 * (全部 plus the three investor kinds) and province tabs from cityList. onCreateView injects the
 * views and runs initViews, which fills statusList, attaches the adapter and starts the first
 * refresh. page and totalPages are shared by reload, loadMore and the request builder, which also
 * reads investorType and location.
 */
package com.raltedex.zhongchou.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.InvesterAdapter;
import com.raltedex.zhongchou.customview.FlowLayout;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.InvesterActCity_listModel;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;
import com.raltedex.zhongchou.model.InvesterActStatusModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 天使投资界面
 * 
 */
public class AngelInvestmentFragment extends BaseFragment
{
    @ViewInject(R.id.frag_angel_investment_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.frag_angel_investment_ptrlv_list)
    PullToRefreshListView listView;
    /**
     * Each entry's index becomes its status model id in initTitleAndStatus, so this order fixes
     * ids 0 to 2.
     */
    private static final String[] investorTypes ={"普通用户","投资人","机构投资人"};
    /**
     * Assigned only when showCategoryPopup first builds the popup, and both are null before that;
     * the fill methods use them.
     */
    private FlowLayout statusLayout, cityLayout;
    InvesterAdapter adapter;
    private PopupWindow popupWindow;
    /**
     * page is 1-based once reload runs; loadMore compares it with totalPages, so while
     * totalPages is 0 no further page is requested.
     */
    int page = 0, totalPages = 0;
    private List<InvesterActStatusModel> statusList = new ArrayList<InvesterActStatusModel>();
    List<InvesterActCity_listModel> cityList = new ArrayList<InvesterActCity_listModel>();
    List<InvesterActInvester_listModel> investerList = new ArrayList<InvesterActInvester_listModel>();

    /**
     * Sets the shared normal and selected background and text colours plus the label; with a null
     * view or text it returns the argument untouched.
     */
    private SDSimpleTabView styleTab(SDSimpleTabView view, String text)
    {
        if (view != null && text != null)
        {
            view.setmBackgroundImageNormal(R.color.transparent_color);
            view.setmBackgroundImageSelect(R.drawable.layer_blue_round);
            view.setmTextColorNormal(getResources().getColor(R.color.gray_x));
            view.setmTextColorSelect(getResources().getColor(android.R.color.white));
            view.setTabName(text);
        }
        return view;
    }

    /**
     * Returns null when the model or its province is null; otherwise the tab shows the province
     * and carries the model as its tag.
     */
    private SDSimpleTabView createCityTab(InvesterActCity_listModel model)
    {
        SDSimpleTabView result = null;
        if (model != null && model.getProvince() != null)
        {
            SDSimpleTabView tabView = new SDSimpleTabView(getActivity());
            styleTab(tabView, model.getProvince());
            tabView.setTag(model);
            result =  tabView;
        }
        return result;
    }
    private SDSimpleTabView createStatusTab(InvesterActStatusModel model)
    {
        SDSimpleTabView result = null;
        if (model != null && model.getName() != null)
        {
            SDSimpleTabView tabView = new SDSimpleTabView(getActivity());
            styleTab(tabView, model.getName());
            tabView.setTag(model);
            result =  tabView;
        }
        return result;
    }
    private SingleSelectGroup statusTabHelper = new SingleSelectGroup();
    /**
     * Rebuilds the status row from statusList: existing tabs are removed first so a second call
     * does not duplicate them, and tabArray keeps each tab at its statusList index, leaving a null
     * slot where a model produced no tab.
     */
    private void fillStatusTabs()
    {
        if(statusList != null && statusList.size() > 0)
        {

            statusLayout.removeAllViews();
            SDSimpleTabView[] tabArray = new SDSimpleTabView[statusList.size()];
            for (int i = 0; i < statusList.size(); i++)
            {
                SDSimpleTabView tabView = createStatusTab(statusList.get(i));
                if (tabView != null)
                {
                    tabArray[i] = tabView;
                    statusLayout.addView(tabView);
                }
            }
            statusTabHelper.setItems(tabArray);
            statusTabHelper.setOnItemClickListener(new InvesterStatusItemClickListener(this));
            // Marks the first entry, which initTitleAndStatus makes the 全部 model with id 3.
            statusTabHelper.selectItem(0, tabArray[0], false);
        }
    }

    private SingleSelectGroup cityTabHelper = new SingleSelectGroup();
    /**
     * 全部 is the no-filter value: while location holds it, loadInvesters sends no loc parameter.
     */
    String location = "全部";
    private void fillCityTabs()
    {
        // Once the popup is built, the first province in cityList replaces 全部 as the filter, even
        // before any tab is clicked.
        if(cityList != null && cityList.size() > 0 && cityList.get(0) != null
                && cityList.get(0).getProvince() != null)
        {
            location = cityList.get(0).getProvince();
        }
        if(cityList != null && cityList.size() > 0)
        {

            cityLayout.removeAllViews();
            SDSimpleTabView[] tabArray = new SDSimpleTabView[cityList.size()];
            for (int i = 0; i < cityList.size(); i++)
            {
                SDSimpleTabView tabView = createCityTab(cityList.get(i));
                if (tabView != null)
                {
                    tabArray[i] = tabView;
                    cityLayout.addView(tabView);
                }
            }
            cityTabHelper.setItems(tabArray);
            cityTabHelper.setOnItemClickListener(new ProvinceSelectListener(this));
            cityTabHelper.selectItem(0, tabArray[0], false);
        }
    }

    /**
     * Builds and posts one page request; is_investor is always sent (starting at -1), loc only for
     * a real province, and page is read now, so later changes to it do not affect this request.
     */
    private void loadInvesters(boolean toBegin)
    {
        RequestModel model = new RequestModel();
        model.putAct("invester_list");
        model.put("is_investor", investorType);
        if(!location.equals("全部"))
        {
            model.put("loc", location);
        }
        model.put("page", page);

        InvesterCallback callback = new InvesterCallback(this);
        RequestManager.getInstance().post(model, callback);
    }

    /** 注册监听器 */
    private void initViews()
    {
        initTitleAndStatus();
        initAdapter();
        initRefresh();
    }

    private void initTitleAndStatus()
    {
        titleView.setTitle("投资人列表");
        titleView.setLeftLinearLayout(new TitleLeftClickListener(this));
        titleView.setLeftButton(null, R.drawable.ic_menu, null);
        titleView.setRightLinearLayout(new RightButtonListener(this));
        titleView.setRightText("分类", null);

        // Clearing first keeps repeated calls from appending a second set; the list ends up with
        // ids 3, 0, 1, 2 for 全部 and the three kinds.
        statusList.clear();
        InvesterActStatusModel investerActStatusModel = new InvesterActStatusModel();
        investerActStatusModel.setId(3);
        investerActStatusModel.setName(("全部"));
        statusList.add(investerActStatusModel);
        for(int i=0;i<investorTypes.length;i++)
        {
            investerActStatusModel = new InvesterActStatusModel();
            investerActStatusModel.setId(i);
            investerActStatusModel.setName(investorTypes[i]);
            statusList.add(investerActStatusModel);
        }
    }




    private void initAdapter()
    {
        adapter = new InvesterAdapter(investerList, getActivity());
        listView.setAdapter(adapter);
    }

    /**
     * Restarts at page 1 and empties the rows with a notify before requesting, so old rows do not
     * stay on screen while the first page loads.
     */
    final void reload()
    {
        page = 1;
        investerList.clear();
        adapter.notifyDataSetChanged();
        loadInvesters(false);

    }

    /**
     * page is raised only while the request is built: with page 1 and totalPages 3 the request
     * carries page 2 and page is back at 1 after the call; past the last page the raised value is
     * kept and only the toast and refresh stop happen.
     */
    final void loadMore()
    {
        page++;
        if(page > totalPages)
        {
            listView.onRefreshComplete();
            ToastUtils.show("亲!没有更多数据了!");
        }else {
            loadInvesters(true);
            page--;
        }
    }

    /**
     * BOTH enables pull-down and pull-up; the listener is set before setRefreshing because that
     * call starts a refresh that is reported to it.
     */
    private void initRefresh()
    {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new ArticleListRefreshListener(this));
        listView.setRefreshing();
    }

    int investorType = -1;

    /**
     * Builds the popup and fills both tab rows only on the first call, so later changes to
     * statusList or cityList show only if the fill methods run again; each call then toggles
     * between showing it below the title and dismissing it.
     */
    final void showCategoryPopup()
    {
        if (popupWindow == null)
        {
            View view = LayoutInflater.from(getActivity())
                    .inflate(R.layout.view_category_pop, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置POpupWindow 可聚焦
            popupWindow.setFocusable(true);
            // Alpha 0 makes the popup's background fully transparent.
            int color = Color.argb(0, 0, 0, 0);
            ColorDrawable drawable = new ColorDrawable(color);
            popupWindow.setBackgroundDrawable(drawable);

            statusLayout = (FlowLayout) view.findViewById(R.id.view_category_fl_status);
            cityLayout = (FlowLayout) view.findViewById(R.id.view_category_fl_city);
            fillStatusTabs();
            fillCityTabs();
        }
        if (popupWindow.isShowing())
        {
            popupWindow.dismiss();
        }
        else
        {
            popupWindow.showAsDropDown(titleView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.frag_angel_investment, container, false);
        // Injection sets titleView and listView, which initViews uses.
        ViewUtils.inject(this, view);
        initViews();
        return view;
    }
}
