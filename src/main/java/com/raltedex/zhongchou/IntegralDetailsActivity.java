/*
 * Shows the user's points history as a pull-to-refresh list, with the points total above it.
 * onCreate inflates the layout and injects the annotated views. init then sets the title, shows
 * the score from App's cached user-center model, installs the refresh listener and binds the
 * adapter. reload goes back to page 1 and empties logList before posting a "uc_score_log" request.
 * loadMore posts the next page only while page stays within pageCount, and the adapter, listener
 * and callback all share the page, pageCount and logList fields.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.IntegralLogAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ListUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsActivity extends BaseActivity {
	@ViewInject(R.id.sdtv_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.list)
	PullToRefreshListView listView;

	@ViewInject(R.id.tv_empty)
	private TextView emptyView;

	@ViewInject(R.id.tv_score)
	private TextView scoreView;

	IntegralLogAdapter adapter;
	/**
	 * page starts at 0 and reload sets it to 1; the request sends it under the key "p", not
	 * "page".
	 */
	int page = 0;
	/**
	 * pageCount starts at 0, so loadMore reports no more data until something raises it.
	 */
	int pageCount = 0;
	List<LogListItemModel> logList = new ArrayList<LogListItemModel>();

	private void loadData(boolean isLoadMore) {
		RequestModel model = new RequestModel();
		model.putAct("uc_score_log");
		model.putUser();
		model.put("p", page);
		UcScoreLogCallback callback = new UcScoreLogCallback(this, isLoadMore);
		RequestManager.getInstance().post(model, callback);
	}
	
	/** 初始化标题栏、积分、列表和适配器 */
	private void init() {
		initTitle();
		showScore();
		initRefresh();
		initAdapter();
	}
	
	private void showScore(){
		UcCenterActModel model = App.getInstance().getUcCenterModel();
		if (model != null) {
			// The score is made into text by concatenation, so 120 shows as "120"; with no cached
			// model the view keeps its layout text.
			ViewUtils2.setText2(scoreView, model.getScore()+"");
		}
	}
	/** 1, 初始化标题栏 */
	private void initTitle() {
		titleView.setTitle("积分明细");
		titleView.setLeftLinearLayout(new IntegralDetailsLeftButtonListener(IntegralDetailsActivity.this));

		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void initRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new IntegralRefreshListener(this));
		listView.setRefreshing();
	}

	/** 初始化列表适配器 */
	private void initAdapter() {
		// The adapter holds the same logList that reload clears, so changing this field is what
		// the list shows.
		adapter = new IntegralLogAdapter(logList, this);
		listView.setAdapter(adapter);
	}

	final void reload() {
		page = 1;
		logList.clear();
		// init runs initRefresh before initAdapter, so adapter can still be null here.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		loadData(false);
	}

	/**
	 * page goes up before the check. For example, with pageCount 3 a call at page 3 gives 4 > 3
	 * and stops, and page stays past the end until reload resets it.
	 */
	final void loadMore() {
		page += 1;
		if (page > pageCount) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadData(true);
			// The request was already built with the raised page, so this rollback leaves page at
			// the last loaded value: at page 1 with pageCount 3 it asks for page 2 and page
			// returns to 1.
			page -= 1;
		}
	}

	protected void updateEmptyView() {
		if (ListUtil.isEmpty(logList)) {
			// Visibility only flips between GONE and VISIBLE; an INVISIBLE empty view is left as
			// it is.
			if (emptyView.getVisibility() == View.GONE) {
				emptyView.setVisibility(View.VISIBLE);
			}
		} else {
			if (emptyView.getVisibility() == View.VISIBLE) {
				emptyView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_integral_details);

		// Must follow setContentView so the @ViewInject fields are found; init uses them
		// at once.
		ViewUtils.inject(this);
		init();
	}
}
