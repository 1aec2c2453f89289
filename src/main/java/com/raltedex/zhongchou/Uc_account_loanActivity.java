/*
 * Shows a paged, pull-to-refresh record of payouts for one project, identified by extra_id from
 * the launching intent. A pull down calls reload and a pull up calls loadMore. Each posts
 * uc_account_paid with the deal id and page, and LoanRequestCallback receives the reply for this
 * activity. paidList backs the adapter, so it is cleared in place rather than replaced.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.LoanAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.PaidListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class Uc_account_loanActivity extends BaseActivity {

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.list)
	PullToRefreshListView listView;
	LoanAdapter adapter;

	List<PaidListModel> paidList;

	private String dealId;

	private void loadData(final boolean loadMore) {

		RequestModel request = new RequestModel();

		request.putAct("uc_account_paid");
		request.putUser();
		request.put("deal_id", dealId);
		// page is read here, before the call returns, which lets loadMore restore its counter
		// right after this call.
		request.put("page", page);

		LoanRequestCallback callback = new LoanRequestCallback(this);

		RequestManager.getInstance().post(request, callback);

	}

	private void init() {

		initTitle();
		readDealId();
		initAdapter();
		initRefresh();

	}

	private void initTitle() {

		titleView.setTitle("发放记录");
		titleView
				.setLeftLinearLayout(new LinearLayout.OnClickListener() {

					@Override
					public void onClick(View v) {
						Uc_account_loanActivity.this.finish();
					}
				});
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);

	}

	private void readDealId() {
		dealId = getIntent().getStringExtra("extra_id");
	}

	private void initAdapter() {
		paidList = new ArrayList<PaidListModel>();
		adapter = new LoanAdapter(paidList, this);
		listView.setAdapter(adapter);
	}

	/**
	 * page is 0 until the first reload sets it to 1; maxPage bounds how far loadMore may go.
	 */
	int page = 0;

	int maxPage = 0;

	private void initRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				reload();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				loadMore();
			}
		});

		// Triggers the first load as the screen opens.
		listView.setRefreshing();

	}

	/**
	 * Clears the shared list and notifies the adapter before the request, so stale rows disappear
	 * at once.
	 */
	final void reload() {

		page = 1;

		paidList.clear();
		adapter.notifyDataSetChanged();
		loadData(false);

	}

	/**
	 * Asks for the next page while leaving page unchanged afterwards. When page+1 would pass
	 * maxPage, the pull is ended and a message is shown instead: with page 2 and maxPage 2 no
	 * request is sent.
	 */
	final void loadMore() {

		page++;

		if (page > maxPage) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadData(true);
			page--;

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_account_loan);
		ViewUtils.inject(this);

		init();
	}
}
