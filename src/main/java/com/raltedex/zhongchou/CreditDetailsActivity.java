/*
 * Shows the user's credit point total and a paged list of point log entries in a pull-to-refresh
 * list. reloadLogs restarts from page 1 and loadNextPage asks for the following page. Both go
 * through loadData, which posts uc_point_log for currentPage with a LogLoadCallback. Nothing is
 * requested when the user center model is absent.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.CreditLogListAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ListUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的信用分
 */
public class CreditDetailsActivity extends BaseActivity
{
	@ViewInject(R.id.sdtv_title)
	private SDSimpleTitleView titleBar;

	@ViewInject(R.id.list)
	PullToRefreshListView refreshListView;

	@ViewInject(R.id.tv_empty)
	private TextView emptyView;

	@ViewInject(R.id.tv_point)
	private TextView pointView;

	CreditLogListAdapter logAdapter;
	/**
	 * Page last loaded, counted from 1 once reloadLogs has run; totalPages bounds loadNextPage.
	 */
	int currentPage = 0;
	int totalPages = 0;
	List<LogListItemModel> logItems = new ArrayList<LogListItemModel>();

	private void loadData(boolean isLoadMore)
	{

		if (App.getInstance().getUcCenterModel() != null)
		{
			RequestModel model = new RequestModel();
			model.putAct("uc_point_log");

			model.putUser();
			// The page number is read here, so later changes to currentPage do not alter this
			// request.
			model.put("p", currentPage);

			LogLoadCallback callback = new LogLoadCallback(this, isLoadMore);
			RequestManager.getInstance().post(model, callback);
		}
	}

	private void init()
	{
		initTitleBar();
		showPoint();
		initRefreshList();
		initAdapter();
	}

	private void showPoint()
	{
		UcCenterActModel model = App.getInstance().getUcCenterModel();
		if (model != null)
		{
			ViewUtils2.setText2(pointView, model.getPoint());
		}
	}

	private void initTitleBar()
	{
		titleBar.setTitle("信用明细");
		titleBar.setLeftLinearLayout(new CreditBackListener(this));
		titleBar.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void initRefreshList()
	{
		// BOTH allows pulling down and pulling up.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new CreditRefreshListener(this));
		refreshListView.setRefreshing();
	}

	private void initAdapter()
	{
		logAdapter = new CreditLogListAdapter(logItems, this);
		refreshListView.setAdapter(logAdapter);
	}

	final void reloadLogs()
	{
		currentPage = 1;
		// The list is cleared and the adapter notified before the request, so old rows vanish at
		// once. The null check covers calls made before initAdapter has run.
		logItems.clear();
		if (logAdapter != null)
		{
			logAdapter.notifyDataSetChanged();
		}
		loadData(false);
	}

	final void loadNextPage()
	{
		// With totalPages 3, from page 2 this asks for p=3 and then steps back to 2. From page 3
		// it stops the refresh and shows the end-of-data toast.
		currentPage++;

		if (currentPage > totalPages)
		{
			refreshListView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");

		}
		else
		{
			loadData(true);
			currentPage--;
		}
	}

	protected void updateEmptyView()
	{
		// The empty text is shown only for an empty list, and visibility is changed only when it
		// differs.
		if (ListUtil.isNotEmpty(logItems))
		{
			if (emptyView.getVisibility() == View.VISIBLE)
			{
				emptyView.setVisibility(View.GONE);
			}
		}
		else
		{
			if (emptyView.getVisibility() == View.GONE)
			{
				emptyView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_credit_details);
		ViewUtils.inject(this);
		init();
	}
}
