/*
 * Lists the logged-in user's investment records under three tabs, with pull-to-refresh paging.
 * init sets up the title and groups the three tabs into one single-select group. It also binds the
 * adapter over the investors list and turns on refreshing. reload and loadMore read tabType and
 * page and call loadInvestors, which sends a "mine_investor_status" request, or opens
 * LoginActivity when there is no login. The tab, refresh and item listeners and the request
 * callback each get this activity and work through its package-private fields.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;

import com.raltedex.zhongchou.adapter.InvestorListAdapter;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.SDSimpleTabView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.SingleSelectGroup;
import com.raltedex.zhongchou.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class InvestmentProjectsActivity extends BaseActivity {
	@ViewInject(R.id.act_investment_projects_sd_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.act_investment_projects_tab_enquiry)
	private SDSimpleTabView enquiryTab;// 询价

	@ViewInject(R.id.act_investment_projects_tab_lead_investor)
	private SDSimpleTabView leadInvestorTab;// 领投

	@ViewInject(R.id.act_investment_projects_tab_to_vote_for)
	private SDSimpleTabView voteTab;// 跟投

	@ViewInject(R.id.act_investment_projects_ptrlv_list)
	PullToRefreshListView listView;

	private SingleSelectGroup tabSelector = new SingleSelectGroup();

	InvestorListAdapter adapter;
	/**
	 * Sent as the request's "type"; reload and loadMore both read it, so a change here applies
	 * to the next load.
	 */
	int tabType = 0;
	/**
	 * The adapter is built over this same list, so whatever changes it is what the list shows;
	 * reload does not clear it.
	 */
	List<InvestorListModel> investors = new ArrayList<InvestorListModel>();
	int page = 0;
	/**
	 * pageCount starts at 0, so loadMore reports no more data until it is raised.
	 */
	int pageCount = 0;

	/**
	 * When not logged in, this opens LoginActivity and posts nothing, and ends a pull that is in
	 * progress.
	 */
	void loadInvestors(boolean isLoadMore, int type) {
		if (!App.getInstance().checkLogin()) {
			listView.onRefreshComplete();
			Intent intent = new Intent(InvestmentProjectsActivity.this, LoginActivity.class);
			startActivity(intent);
		} else {
			RequestModel model = new RequestModel();
			model.putAct("mine_investor_status");
			model.putUser();
			// Type and page are read into the request now, so later changes to the fields don't
			// alter a request already posted; the callback also gets the type it was sent with.
			model.put("type", type);
			model.put("page", page);
			MineInvestorStatusCallback callback = new MineInvestorStatusCallback(this, isLoadMore, type);
			RequestManager.getInstance().post(model, callback);
		}
	}

	/** 初始化标题栏、标签、列表和刷新 */
	private void init() {
		initTitle();
		initTabs();
		initList();
		initRefresh();
	}

	/** 1. 初始化标题栏 */
	private void initTitle() {
		titleView.setTitle("投资项目");
		titleView.setLeftLinearLayout(new InvestmentProjectsLeftButtonListener(InvestmentProjectsActivity.this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);

	}

	private void initTabs() {
		enquiryTab.setTabName("询价");
		leadInvestorTab.setTabName("领投");
		voteTab.setTabName("跟投");

		// mTxtTabName is reached directly to set every tab label to 15sp.
		enquiryTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		leadInvestorTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		voteTab.mTxtTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

		// Labels are black when not selected and gray #808080 when selected; the selected
		// background uses the gray stroke layer and the normal one the white layer.
		enquiryTab.setmTextColorNormal(Color.parseColor("#000000"));
		leadInvestorTab.setmTextColorNormal(Color.parseColor("#000000"));
		voteTab.setmTextColorNormal(Color.parseColor("#000000"));

		enquiryTab.setmTextColorSelect(Color.parseColor("#808080"));
		leadInvestorTab.setmTextColorSelect(Color.parseColor("#808080"));
		voteTab.setmTextColorSelect(Color.parseColor("#808080"));

		enquiryTab.setmBackgroundImageSelect(R.drawable.layer_gray_stroke_top_bot);
		leadInvestorTab.setmBackgroundImageSelect(R.drawable.layer_gray_stroke_top_bot);
		voteTab.setmBackgroundImageSelect(R.drawable.layer_gray_stroke_top_bot);

		enquiryTab.setmBackgroundImageNormal(R.drawable.layer_white_stroke_top_bot);
		leadInvestorTab.setmBackgroundImageNormal(R.drawable.layer_white_stroke_top_bot);
		voteTab.setmBackgroundImageNormal(R.drawable.layer_white_stroke_top_bot);

		SDSimpleTabView[] views = new SDSimpleTabView[] { enquiryTab, leadInvestorTab, voteTab };
		tabSelector.setItems(views);
		tabSelector.setOnItemClickListener(new InvestmentTabSelectListener(this));
		// Marks the first tab, inquiry, as chosen at start, which matches the default tabType of
		// 0.
		tabSelector.selectItem(0, enquiryTab, false);
	}

	private void initList() {
		// investors is created with the field, so the check always passes and clear empties
		// whatever an earlier call left.
		if (investors != null) {
			investors.clear();
		}
		adapter = new InvestorListAdapter(investors, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new InvestorItemClickListener(InvestmentProjectsActivity.this));
	}

	private void initRefresh() {
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new InvestmentRefreshListener(this));
		listView.setRefreshing();
	}

	final void reload() {
		page = 1;
		loadInvestors(false, tabType);
	}

	final void loadMore() {
		page += 1;
		if (page > pageCount) {
			listView.onRefreshComplete();
			ToastUtils.show("亲!没有更多数据了!");
		} else {
			loadInvestors(true, tabType);
			// The request already holds the raised page, so page goes back to the last loaded
			// value: from page 2 with pageCount 5 it asks for page 3 and ends at 2. At page 5 the
			// next call makes 6 > 5 and shows the no-more toast instead.
			page -= 1;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK for request code 1 triggers reload, which fetches page 1 of the current
		// tab again.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			reload();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_investment_projects);
		ViewUtils.inject(this);
		init();
	}
}
