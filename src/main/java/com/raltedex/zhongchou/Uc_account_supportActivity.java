/*
 * Shows a paged, pull-to-refresh list of supports for one project, identified by extra_id from the
 * launching intent. Pulling down reloads from page 1 and pulling up fetches the next page, both
 * through loadData. loadData posts uc_account_support with the deal id and page and hands
 * SupportRequestCallback the load-more flag. A successful result from a screen this activity
 * started reloads the list.
 */
package com.raltedex.zhongchou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.AccountSupportAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.SupportListModel;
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

public class Uc_account_supportActivity extends BaseActivity {

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.list)
	PullToRefreshListView listView;


	AccountSupportAdapter adapter;
	
	/**
	 * Backs the adapter; it is created once in initAdapter and shared with it.
	 */
	List<SupportListModel> supports;

	private String dealId;

	private void loadData(final boolean loadMore) {

		RequestModel request = new RequestModel();

		request.putAct("uc_account_support");
		request.putUser();
		request.put("deal_id", dealId);
		// 分页请求
		request.put("page", page);

		SupportRequestCallback callback = new SupportRequestCallback(this,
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
		supports = new ArrayList<SupportListModel>();
		adapter = new AccountSupportAdapter(supports, this);
		listView.setAdapter(adapter);
	}

	/**
	 * page is 0 until reload sets it to 1; maxPage bounds how far loadMore may go.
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

		// Starts a refresh at once so the first page is requested when the screen opens.
		listView.setRefreshing();
	}

	private void readDealId() {
		dealId = getIntent().getStringExtra("extra_id");
	}

	private void initTitle() {
		// 后退
		titleView.setTitle("支持列表");
		titleView
				.setLeftLinearLayout(new LinearLayout.OnClickListener() {

					@Override
					public void onClick(View v) {
						Uc_account_supportActivity.this.finish();
					}
				});
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);

	}

	/**
	 * Bumps page only for the request: with page 3 and maxPage 5 it asks for page 4 and leaves
	 * page at 3. With page 5 and maxPage 5 it shows the no-more message and ends the pull.
	 */
	protected void loadMore() {

		page++;

		if (page > maxPage) {
			ToastUtils.show("亲!没有更多数据了!");
			listView.onRefreshComplete();
		} else {
			loadData(true);
			page--;

		}

	}

	/**
	 * Restarts from page 1 without clearing supports here, so the old rows stay in the adapter
	 * while the request runs.
	 */
	protected void reload() {
		page = 1;
		loadData(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Any RESULT_OK, whatever the request code, triggers a fresh reload after the superclass
		// has handled the result.
		if (resultCode == Activity.RESULT_OK) {
			reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_account_support);
		ViewUtils.inject(this);

		init();

	}

}
