/*
 * Shows the signed-in user's account projects in a pull-to-refresh list, paging through the
 * uc_account_project action. Pulling down reloads from page 1, and pulling up asks for the next
 * page. Each request builds an AccountProjectCallback, which writes the returned page numbers and
 * items back into the package-private fields here. The list view must be injected before initViews
 * runs, because the adapter and the refresh setup both use it.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.ProjectAdapter;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class AccountProjectFragment extends BaseFragment implements
		DataUpdateListener {

	@ViewInject(R.id.list)
	PullToRefreshListView listView;

	ProjectAdapter adapter;
	/**
	 * This is the same list object handed to the adapter, so the callback's clear and addAll
	 * change the adapter's data in place.
	 */
	List<Deal_listModel> dealList;

	/**
	 * Holds the page the server last reported. It is 0 until a response arrives, and reload sets
	 * it to 1.
	 */
	int page = 0;
	int totalPages = 0;

	private void loadData(boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putAct("uc_account_project");
		model.putUser();
		// The page value is read here, so loadMore's temporary increment is already in the request
		// before it is undone.
		model.put("page", page);
		AccountProjectCallback callback = new AccountProjectCallback(this,
				isLoadMore);
		RequestManager.getInstance().post(model, callback);
	}

	private void initViews() {
		initAdapter();
		initRefresh();
	}

	private void initAdapter() {
		dealList = new ArrayList<Deal_listModel>();
		adapter = new ProjectAdapter(dealList, getActivity(), this);
		listView.setAdapter(adapter);

	}

	private void initRefresh() {
		// 设置刷新模式
		listView.setMode(Mode.BOTH);
		// 设置刷新监听回调
		listView.setOnRefreshListener(new AccountProjectRefreshListener(this));
		// 自动刷新
		listView.setRefreshing();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(
				R.layout.frag_uc_account_project_left_and_right, container,
				false);
		ViewUtils.inject(this, view);
		initViews();
		return view;
	}

	final void reload() {
		page = 1; // 第一页
		loadData(false);
	}

	final void loadMore() {
		// The next page is requested without keeping the field advanced; a response writes the
		// page back. For example, page 3 of 3 requests nothing and page stays 3.
		if (page + 1 > totalPages) {
			// The pull-up animation is ended here because no request is sent, so no callback
			// onFinish will follow.
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			page++;
			loadData(true);
			page--;
		}
	}

	@Override
	public void onDataChanged(String value, int position) {

	}

	@Override
	public void refresh() {
		// Reloads page 1 directly, while InvestProjectFragment calls listView.setRefreshing() instead.
		reload();
	}

}
