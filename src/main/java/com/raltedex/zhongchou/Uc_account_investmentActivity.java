/*
 * Shows a paged, pull-to-refresh list of investments for one project, identified by extra_id from
 * the launching intent. Each load posts uc_account_support/invest with the current page.
 * InvestmentRequestCallback receives the reply for this activity, together with whether the load
 * was a load-more. reload starts again from page 1 with an emptied list, and loadMore requests the
 * next page only while it does not pass maxPage.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.InvestmentAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.InvestmentModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Uc_account_investmentActivity extends BaseActivity {

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.list)
	PullToRefreshListView listView;

	InvestmentAdapter adapter;

	List<InvestmentModel> investments;

	private String dealId;

	/**
	 * Page currently shown; it is 0 before the first load and set to 1 by reload.
	 */
	int page = 0;

	int maxPage = 0;

	private void loadData(final boolean loadMore) {

		RequestModel request = new RequestModel();

		request.putUser();
		request.putActAndAct_2("uc_account_support", "invest");
		request.put("deal_id", dealId);
		request.put("page", page);

		InvestmentRequestCallback callback = new InvestmentRequestCallback(this,
				loadMore);

		RequestManager.getInstance().post(request, callback);

	}

	private void init() {
		initTitle();
		readDealId();
		initAdapter();
		initRefresh();
		
	}

	private void initAdapter() {

		investments = new ArrayList<InvestmentModel>();


		adapter = new InvestmentAdapter(investments, this);
		listView.setAdapter(adapter);
	}

	private void initRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new InvestmentRefreshListener2(this));

		// Starts a refresh right away so the list is filled when the screen opens.
		listView.setRefreshing();
	}

	private void readDealId() {
		dealId = getIntent().getStringExtra("extra_id");
	}

	private void initTitle() {
		// 后退
		titleView.setTitle("投资列表");
		titleView
				.setLeftLinearLayout(new LinearLayout.OnClickListener() {

					@Override
					public void onClick(View v) {
						Uc_account_investmentActivity.this.finish();
					}
				});
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);

	}

	/**
	 * Requests page+1 without keeping it: loadData puts the page into the request before it
	 * returns, and then page is restored. With page 1 and maxPage 3 the request asks for page 2
	 * and page goes back to 1. With page 1 and maxPage 1 the pull ends at once with a message.
	 */
	protected void loadMore() {

		page++;

		if (page > maxPage) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadData(true);
			page--;

		}

	}

	/**
	 * Empties the list and redraws before loading, so old rows are not shown while the first page
	 * loads.
	 */
	protected void reload() {
		page = 1;
		investments.clear();
		adapter.notifyDataSetChanged();
		loadData(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any successful result, whatever its request code, restarts the refresh.
		if (resultCode == Activity.RESULT_OK) {
			listView.setRefreshing();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_account_support);
		ViewUtils.inject(this);

		init();

	}

}
