/*
 * Shows the user's invested projects in a pull-to-refresh list, using the uc_account_project
 * action with act_2 set to invest. Pulling down reloads page 1, and pulling up requests page + 1.
 * InvestProjectCallback writes the returned page, page total and items back into the
 * package-private fields. onCreateView injects the views before initViews, which needs listView
 * for both the adapter and the refresh setup.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.DealListAdapter2;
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

public class InvestProjectFragment extends BaseFragment implements
		DataUpdateListener {

	@ViewInject(R.id.list)
	PullToRefreshListView listView;

	DealListAdapter2 adapter;
	/**
	 * This list is shared with the adapter and filled in place by the callback.
	 */
	List<Deal_listModel> dealList;

	int page = 0;
	int totalPages = 0;

	private void loadData(boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putActAndAct_2("uc_account_project", "invest");
		model.putUser();
		// The page value is read at this point, so loadMore can restore page right after this
		// returns without changing the request already built.
		model.put("page", page);
		InvestProjectCallback callback = new InvestProjectCallback(this,
				isLoadMore);
		RequestManager.getInstance().post(model, callback);
	}

	private void initViews() {
		initAdapter();
		initRefresh();
	}

	private void initAdapter() {
		dealList = new ArrayList<Deal_listModel>();
		adapter = new DealListAdapter2(dealList, getActivity(), listView, this);
		listView.setAdapter(adapter);

	}

	private void initRefresh() {
		// 设置刷新模式
		listView.setMode(Mode.BOTH);
		// 设置刷新监听回调
		listView.setOnRefreshListener(new InvestProjectRefreshListener(this));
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

	/**
	 * The page is advanced before the range check. For example, page 2 of 3 becomes 3, a request
	 * for page 3 is sent, and then page drops back to 2 until the response writes the server's
	 * page number.
	 */
	final void loadMore() {
		page++;
		if (page > totalPages) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadData(true);
			page--;
		}
	}

	@Override
	public void onDataChanged(String value, int position) {

	}

	@Override
	public void refresh() {
		// Unlike AccountProjectFragment, this goes through listView.setRefreshing() rather than calling
		// reload directly.
		listView.setRefreshing();
	}

}
