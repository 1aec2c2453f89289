/*
 * Shows the user's supported project orders as a paged list with pull-down reload and pull-up
 * paging. init builds the title, then the PageModel and an AccountOrderAdapter over orderList,
 * then sets the pull mode, UcAccountListRefreshListener and the refreshing state. Both reload and
 * loadMore post a uc_account request carrying the page under the key p, with a
 * UcAccountListCallback whose flag separates a reload (false) from a next-page load (true).
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltedex.zhongchou.adapter.AccountOrderAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持项目列表
 * 
 * 
 */
public class UcAccountListActivity extends BaseActivity {

    @ViewInject(R.id.act_uc_account_project_list_sdstv_title)
    private SDSimpleTitleView titleView;
    @ViewInject(R.id.list)
    PullToRefreshListView listView;

    PageModel pageModel;// 实现分页所需要的model

    AccountOrderAdapter orderAdapter;
    List<Uc_accountActOrder_listModel> orderList;

    /**
     * 通过网络获取支持项目列表
     */
    private void loadOrders(boolean isLoadMore){
	RequestModel requestModel = new RequestModel();
	requestModel.putAct("uc_account");
	requestModel.putUser();
	requestModel.put("p", pageModel.getPage());
	UcAccountListCallback callback = new UcAccountListCallback(this, isLoadMore);
	RequestManager.getInstance().post(requestModel, callback);
    }

    /**
     * 初始化标题栏、列表并开始加载
     */
    private void init(){
	initTitle();
	// initAdapter precedes initListView so that pageModel exists before the refresh listener can
	// call reload or loadMore.
	initAdapter();
	initListView();
    }

    /**
     * 初始化页面样式
     */
    private void initTitle(){
	titleView.setTitle("支持项目");
	titleView.setLeftLinearLayout(new UcAccountListLeftClickListener(this));
	titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
    }

    /**
     * 初始化adapter，向listview绑定adapter,给listItem绑定点击事件监听器
     */
    private void initAdapter(){

	pageModel = new PageModel();

	orderList = new ArrayList<Uc_accountActOrder_listModel>();
	orderAdapter = new AccountOrderAdapter(orderList, this);
	listView.setAdapter(orderAdapter);
	listView.setOnItemClickListener(new UcAccountListItemClickListener(this));
    }

    private void initListView(){
	// Pull works in both directions, and the list enters its refreshing state as the screen opens;
	// init posts no request directly.
	listView.setMode(Mode.BOTH);
	listView.setOnRefreshListener(new UcAccountListRefreshListener(this));
	listView.setRefreshing();
    }
    /**
     * 索要更多数据
     */
    final void loadMore(){
	// With no next page, only the toast shows and the spinner is stopped. Otherwise the page is
	// raised so that the request asks for the next page, then lowered again as soon as the request
	// has been posted.
	if (!pageModel.increment()) {
	    ToastUtils.show("亲!没有更多数据了!");
	    listView.onRefreshComplete();
	} else {
	    loadOrders(true);
	    pageModel.decrement();
	}
    }

    /**
     * 下拉刷新数据
     */
    public void reload(){
	// Resetting first makes the request ask for the first page, and false tells the callback that
	// this is a reload.
	pageModel.resetPage();
	loadOrders(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// RESULT_OK (receipt confirmed) or 1 (a payment continued) from request code 1 reloads, starting
	// again from the first page.
	if (requestCode == 1 && (resultCode == Activity.RESULT_OK || resultCode == 1)) {
	    reload();
	}
    }

    /**
     * 设置布局文件，注入控件并初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.act_uc_account_list);
	ViewUtils.inject(this);
	init();
    }

}
