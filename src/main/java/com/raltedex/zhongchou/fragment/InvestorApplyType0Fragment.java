/*
 * Shows a pull-to-refresh list of type 0 investors for the deal whose id arrives as the activity's
 * "extra_id" intent extra. Pulling down calls reloadData and pulling up calls loadMore, through
 * InvestorApplyType0RefreshListener. Each posts a request carrying the current page, and
 * InvestorApplyType0Callback writes page, totalPages and the items back into this fragment's
 * fields. Unlike the sibling fragments, reloadData here does not clear the list; the callback
 * replaces it only when page 1 comes back non-empty.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.InvestorApplyAdapter2;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.listener.DataUpdateListener;
import com.raltedex.zhongchou.model.Apply_list_investor_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class InvestorApplyType0Fragment extends BaseFragment implements
		DataUpdateListener {

	@ViewInject(R.id.list)
	PullToRefreshListView listView;

	InvestorApplyAdapter2 adapter;
	List<Apply_list_investor_listModel> investorList;

	/**
	 * page stays 0 until reloadData sets 1, and totalPages stays 0 until a response carries a page
	 * object, so a pull-up before that ends at once with the no-more-data toast.
	 */
	int page = 0;
	int totalPages = 0;

	private String dealId;

	private void loadData(boolean isAppend) {
		RequestModel model = new RequestModel();
		model.putAct("uc_account_investor");
		model.putUser();
		// The int value is taken at this call, so loadMore can lower the field right afterwards
		// without changing the request.
		model.put("page", page);
		model.put("deal_id", dealId);
		model.put("type", 0);
		InvestorApplyType0Callback cb = new InvestorApplyType0Callback(this, isAppend);
		RequestManager.getInstance().post(model, cb);
	}

	private void init() {
		// The adapter and list must exist before setupRefresh, because setRefreshing may start a
		// load whose response fills them.
		readDealId();
		setupAdapter();
		setupRefresh();
	}

	private void readDealId() {
		dealId = getActivity().getIntent().getStringExtra("extra_id");
		
	}

	private void setupAdapter() {
		investorList = new ArrayList<Apply_list_investor_listModel>();
		adapter = new InvestorApplyAdapter2(investorList,
				getActivity(), this);
		listView.setAdapter(adapter);
	}

	private void setupRefresh() {
		listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
		listView.setOnRefreshListener(new InvestorApplyType0RefreshListener(this));
		listView.setRefreshing();
	}

	final void reloadData() {
		page = 1;
		loadData(false);
	}

	final void loadMore() {
		page = page + 1;
		// Past the last page, page is not rolled back: at 3 of 3 it becomes 4, then 5, until a reload.
		if (page > totalPages) {
			ToastUtils.show("亲!没有更多数据了!");
			listView.onRefreshComplete();
		} else {
			loadData(true);
			// Example: at page 2 of 5, page becomes 3 and the request asks for 3, then page drops
			// back to 2 until a successful response sets it to 3.
			page = page - 1;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_uc_account_project_applylist,
				container, false);
		// Fills listView from the inflated view, which init needs before it can attach the
		// adapter.
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	@Override
	public void onDataChanged(String adapterKey, int status) {

	}

	@Override
	public void refresh() {
		reloadData();
	}

}
