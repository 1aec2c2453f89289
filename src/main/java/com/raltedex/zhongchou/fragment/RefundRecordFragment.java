/*
 * Shows the user's refund records in a pull-to-refresh list, fetched page by page with the
 * uc_refund action. Pull-down runs reload, which resets to page 1 and empties refundList; pull-up
 * runs loadMore, which asks for the next page while pages remain. RefundRecordCallback writes
 * pageIndex, pageTotal and the fetched rows back into this fragment, so those fields are state
 * shared between them.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.PresentRecordLeftAdapter;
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

public class RefundRecordFragment extends BaseFragment
{

	@ViewInject(R.id.list)
	PullToRefreshListView refreshListView;

	PresentRecordLeftAdapter adapter;
	List<Refund_listModel> refundList;

	int pageIndex = 0;

	/**
	 * Stays 0 until a reply carries page data, so until then every loadMore ends in the
	 * no-more-data toast.
	 */
	int pageTotal = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_presentrecord_left_and_right,
				container, false);
		ViewUtils.inject(this, view);
		initView();
		return view;
	}

	private void requestRefundList(boolean isFooterRefresh)
	{
		RequestModel model = new RequestModel();
		model.putAct("uc_refund");
		// pageIndex is boxed into the request here, so loadMore's decrement after posting does not
		// change the page that is sent.
		model.put("page", pageIndex);
		model.putUser();
		RefundRecordCallback httpHandler = new RefundRecordCallback(this);
		RequestManager.getInstance().post(model, httpHandler);
	}

	private void initView()
	{
		initAdapter();
		initRefresh();
	}

	private void initRefresh()
	{
		refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		refreshListView
				.setOnRefreshListener(new RefundRefreshListener(
						this));
		refreshListView.setRefreshing();
	}

	private void initAdapter()
	{
		refundList = new ArrayList<Refund_listModel>();
		adapter = new PresentRecordLeftAdapter(refundList,
				getActivity());
		refreshListView.setAdapter(adapter);
	}

	protected void loadMore()
	{
		// Example: with pageIndex 1 and pageTotal 2, this asks for page 2, then steps back to 1
		// until the reply sets pageIndex from the server. At pageIndex 2 it becomes 3, which
		// exceeds 2, so only the indicator is closed.
		pageIndex++;
		if (pageIndex > pageTotal)
		{
			refreshListView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else
		{
			requestRefundList(true);
			pageIndex--;
		}
	}

	protected void reload()
	{
		// The list is emptied and the adapter told before the request, so stale rows disappear
		// while the new request runs.
		pageIndex = 1;
		refundList.clear();
		adapter.notifyDataSetChanged();
		requestRefundList(false);
	}
}
