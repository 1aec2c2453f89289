/*
 * Lists paged recharge records, fetched with the "tg_yeepay_recharge" act, in a pull-to-refresh
 * list. The flow mirrors the withdrawal fragment: injected views, an adapter over a shared list,
 * and a refresh started through RefreshListener. RechargeRecordCallback2 receives each response.
 * pageIndex and pageTotal gate paging, and reload resets paging to 1 and clears the shown rows.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class YeepayRechargeFragment extends BaseFragment
{

	@ViewInject(R.id.list)
	PullToRefreshListView refreshListView;

	com.raltedex.zhongchou.adapter.RechargeRecordAdapter adapter;
	List<Refund_listModel> records;

	int pageIndex = 0;

	int pageTotal = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(
				R.layout.frag_rechargerecord_left_and_right, container, false);
		// refreshListView is null until this injection, so initView has to follow it.
		ViewUtils.inject(this, view);
		initView();
		return view;
	}

	private void requestYeepayRecharge(boolean isFooterRefresh)
	{
		RequestModel model = new RequestModel();
		model.putAct("tg_yeepay_recharge");
		model.putUser();
		model.put("page", pageIndex);
		RechargeRecordCallback2 httpHandler = new RechargeRecordCallback2(this);
		RequestManager.getInstance().post(model, httpHandler);
	}

	private void initView()
	{
		initAdapter();
		initRefresh();
	}

	private void initRefresh()
	{
		// Mode.BOTH lets the user pull down and pull up, and setRefreshing starts the first load
		// once the listener is set.
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView.setOnRefreshListener(new RefreshListener(this));
		refreshListView.setRefreshing();
	}

	private void initAdapter()
	{
		records = new ArrayList<Refund_listModel>();
		adapter = new com.raltedex.zhongchou.adapter.RechargeRecordAdapter(records,
				getActivity());
		refreshListView.setAdapter(adapter);
	}

	protected void loadMore()
	{
		// The request is built with pageIndex one higher, and the field is restored afterwards.
		// For example, with pageTotal 2 and pageIndex 2, the value 3 exceeds 2, so nothing is
		// posted and only the toast appears.
		pageIndex++;
		if (pageIndex > pageTotal)
		{
			refreshListView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else
		{
			requestYeepayRecharge(true);
			pageIndex--;
		}
	}

	protected void reload()
	{
		// Paging restarts at 1, and the adapter is told of the cleared list before the new request
		// is sent.
		pageIndex = 1;
		records.clear();
		adapter.notifyDataSetChanged();
		requestYeepayRecharge(false);
	}
}
