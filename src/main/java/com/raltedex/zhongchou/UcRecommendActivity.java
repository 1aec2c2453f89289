/*
 * Lists the user's recommended projects in a pull-to-refresh list that can be pulled from either
 * end. init builds the page state, an empty backing list shared with RecommendAdapter, and the
 * refresh listeners. Pull and refresh listeners call reload or loadMore, which both end in
 * loadData. loadData posts a "uc_recommend" request for the page held in pageModel and tells
 * UcRecommendCallback whether the request is for a further page.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;

import com.raltedex.zhongchou.adapter.RecommendAdapter;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.UcRecommendActRecommend_infoModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class UcRecommendActivity extends BaseActivity {


	@ViewInject(R.id.act_uc_recommend_title)
	private SDSimpleTitleView	titleView;
	@ViewInject(R.id.list)
	PullToRefreshListView		listView;

	/**
	 * Holds the page number sent with every request, and reload and loadMore move it.
	 */
	PageModel pageModel;
	List<UcRecommendActRecommend_infoModel> recommendList;
	RecommendAdapter adapter;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_uc_recommend);
		ViewUtils.inject(this);
		
		init();
	}
	
	private void loadData( boolean paginate){
		RequestModel model = new RequestModel();
		model.putAct("uc_recommend");
		model.putUser();
		// The page number is read here, while the request is built, so callers must set pageModel
		// before calling.
		model.put("page", pageModel.getPage());
		UcRecommendCallback callback = new UcRecommendCallback(UcRecommendActivity.this,paginate);
		RequestManager.getInstance().post(model, callback);		
		
	}

	private void init() {
		initTitle();
		initList();
		initRefresh();

	}

	private void initTitle() {
		titleView.setTitle("推荐项目");
		titleView.setLeftLinearLayout(new UcRecommendLeftClickListener(this));
		titleView.setLeftButton( getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}
	
	private void initRefresh() {
		// BOTH enables pulling down from the top and pulling up from the bottom.
		listView.setMode(Mode.BOTH);
		// The refresh listener set here is assigned after the one set in initList, so it is the
		// one the list holds once init finishes.
		listView.setOnRefreshListener(new UcRecommendRefreshListener(this));
		listView.setRefreshing();
	}


	private void initList() {
		pageModel = new PageModel();
		recommendList = new ArrayList<UcRecommendActRecommend_infoModel>();
		adapter = new RecommendAdapter(recommendList, UcRecommendActivity.this);
		listView.setAdapter(adapter);
		listView.setOnRefreshListener(new UcRecommendPullListener(this));
		listView.setOnItemClickListener(new UcRecommendItemClickListener(this));
		listView.setRefreshing();
	}
	
	/**
	 * A reload always returns to the first page and sends paginate as false.
	 */
	final void reload() {
		pageModel.resetPage();
		loadData(false);
	}

	final void loadMore() {
		// increment returns false when there is no next page, so the user gets a toast.
		// onRefreshComplete is still needed to stop the pull indicator, because no request is
		// sent.
		if (!pageModel.increment()) {
			ToastUtils.show("亲!没有更多数据了!");
			listView.onRefreshComplete();
			return;
		}
		loadData(true);		
		// The advanced page has already been copied into the request, so the counter is stepped
		// back straight away. For example, on page 2 the request asks for 3 and pageModel holds 2
		// again.
		pageModel.decrement();
	}


}
