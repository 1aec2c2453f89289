/*
 * Shows records fetched with the tg_money_freeze request as a pull-to-refresh list. onCreate
 * inflates and injects the views. init then sets the title, builds the adapter over a fresh items
 * list and turns on refreshing. reload goes back to page 1, empties items and posts the request;
 * loadMore posts the next page while it stays within pageCount.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;

import com.raltedex.zhongchou.adapter.RefundListAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class JinMingxiActivity extends BaseActivity {
	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.list)
	PullToRefreshListView listView;
	RefundListAdapter adapter;
	/**
	 * Stays null until initAdapter runs, so reload must not run before init.
	 */
	List<Refund_listModel> items;
	int page = 0;
	/**
	 * pageCount starts at 0, so loadMore reports no more data until it is raised.
	 */
	int pageCount = 0;

	private void loadData(boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putAct("tg_money_freeze");
		model.putUser();
		// The page is read when the request is built, so loadMore's rollback afterwards does not
		// change what is sent.
		model.put("page", page);
		JinMingxiDataCallback callback = new JinMingxiDataCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	/** 初始化标题栏、列表和刷新 */
	private void init() {
		initTitle();
		// initAdapter must come before initRefresh, because setRefreshing there can start
		// reload, which clears items.
		initAdapter();
		initRefresh();
	}

	private void initRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new JinMingxiRefreshListener(this));
		listView.setRefreshing();
	}

	final void loadMore() {
		page = page + 1;
		if (page > pageCount) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadData(true);
			// From page 1 with pageCount 2 this asks for page 2 and returns page to 1; at page 2
			// the raise gives 3 > 2 and the toast shows instead.
			page = page - 1;
		}
	}

	private void initAdapter() {
		items = new ArrayList<Refund_listModel>();
		adapter = new RefundListAdapter(items, this);
		listView.setAdapter(adapter);
	}

	/** 1, 设置标题栏 */
	private void initTitle() {
		titleView.setTitle("诚意金明细");
		titleView.setLeftLinearLayout(new JinMingxiBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	public void reload() {
		page = 1;
		items.clear();
		// Notifying right after clear empties the visible list before the new page arrives.
		adapter.notifyDataSetChanged();
		loadData(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_jinmingxi);
		ViewUtils.inject(this);
		init();
	}
}
