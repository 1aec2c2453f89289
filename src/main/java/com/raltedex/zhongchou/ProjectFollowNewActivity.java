/*
 * Shows a deal's list of followers in a pull-to-refresh list, with a header card describing the
 * deal and its lead investor. onCreate injects the annotated views and then runs init. init reads
 * the deal id from the intent, builds the title, the paging model and adapter, inflates and binds
 * the header, and finally starts a refresh. Refreshing leads to reload or loadMore, and both post
 * a "project_follow" request carrying deal_id and the current page to a ProjectFollowCallback.
 * showDetail fills the header from a deal and an optional leader model, and pageModel is the page
 * state shared by reload, loadMore and loadData.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.adapter.ProjectFollowAdapter;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.DealInfoModel;
import com.raltedex.zhongchou.model.LeaderInfoModel;
import com.raltedex.zhongchou.model.PageModel;
import com.raltedex.zhongchou.model.ProjectFollowActEnquiry_info_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 新版投资记录界面
 */

public class ProjectFollowNewActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Header views: they live in the inflated header layout, not the activity content, and stay
	 * null until bindViews runs from initHeader.
	 */
	private TextView projectNameView;
	private TextView sponsorNameView;
	private TextView locationView;
	private TextView typeView;
	private LinearLayout leaderLayout;
	private RoundImageViewTwo avatarView;

	private TextView leadInvestorView;

	private ImageView userLevelIconView;
	private ImageView typeIconView;

	private TextView nameView;
	private TextView lookView;

	private TextView leadInvestorMoneyView;
	private TextView recognitionTimeView;
	private TextView willingView;
	private TextView helpCountView;
	private TextView teamView;
	private TextView projectTeamView;

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.list)
	PullToRefreshListView listView;

	List<ProjectFollowActEnquiry_info_listModel> followList;
	ProjectFollowAdapter followAdapter;
	/**
	 * Page counter read by loadData; reload resets it, and loadMore moves it forward and then back
	 * around each request.
	 */
	PageModel pageModel;
	private String dealId;

	/**
	 * Looks the views up inside the given view, so it must receive the inflated header rather than
	 * rely on setContentView; the look link is routed to this activity's onClick.
	 */
	private void bindViews(View view) {
		projectNameView = (TextView) view.findViewById(R.id.tv_project_name);
		sponsorNameView = (TextView) view.findViewById(R.id.tv_sponsor_name);
		locationView = (TextView) view.findViewById(R.id.tv_location);
		typeView = (TextView) view.findViewById(R.id.tv_type);
		leaderLayout = (LinearLayout) view.findViewById(R.id.ll_leader);
		avatarView = (RoundImageViewTwo) view.findViewById(R.id.riv_image);
		leadInvestorView = (TextView) view.findViewById(R.id.tv_lead_investor);
		userLevelIconView = (ImageView) view.findViewById(R.id.iv_user_level_icon);
		typeIconView = (ImageView) view.findViewById(R.id.iv_type);
		nameView = (TextView) view.findViewById(R.id.tv_name);
		lookView = (TextView) view.findViewById(R.id.tv_look);
		lookView.setOnClickListener(this);
		leadInvestorMoneyView = (TextView) view.findViewById(R.id.tv_lead_investor_money);
		recognitionTimeView = (TextView) view.findViewById(R.id.tv_recognition_for_time);
		willingView = (TextView) view.findViewById(R.id.tv_iswilling);
		helpCountView = (TextView) view.findViewById(R.id.tv_help_count);
		teamView = (TextView) view.findViewById(R.id.tv_team);
		projectTeamView = (TextView) view.findViewById(R.id.tv_project_team);
	}

	/**
	 * Deal fields always show; province and city are joined with two spaces. With a leader,
	 * is_partner 0, 1 and 2 map to unknown, willing and unwilling, and any other value leaves
	 * willingView as it was. A null leader hides the whole leader block instead.
	 */
	void showDetail(DealInfoModel dealModel, LeaderInfoModel leaderModel) {
		ViewUtils2.setText2(projectNameView, dealModel.getName());
		ViewUtils2.setText2(sponsorNameView, "发起人:" + dealModel.getUser_name());
		ViewUtils2.setText2(locationView, dealModel.getProvince() + "  " + dealModel.getCity());
		ViewUtils2.setText2(typeView, dealModel.getDeal_type());
		if (leaderModel != null) {
			ViewUtils2.loadImage(avatarView, leaderModel.getImage());
			ViewUtils2.setText2(leadInvestorView, leaderModel.getUser_name());
			ViewUtils2.setText2(nameView, leaderModel.getIdentify_name());
			ViewUtils2.setText2(recognitionTimeView, "认投时间:" + leaderModel.getCreate_time());
			switch (leaderModel.getIs_partner()) {
			case 0:
				ViewUtils2.setText2(willingView, "未知");
				break;
			case 1:
				ViewUtils2.setText2(willingView, "愿意");
				break;
			case 2:
				ViewUtils2.setText2(willingView, "不愿意");
				break;
			default:
				break;
			}
			ViewUtils2.setText2(helpCountView, leaderModel.getLeader_help());
			ViewUtils2.setText2(teamView, leaderModel.getLeader_for_team());
			ViewUtils2.setText2(projectTeamView, leaderModel.getLeader_for_project());
			// The money is suffixed with the yuan sign, so 5000 shows as "5000元".
			ViewUtils2.setText2(leadInvestorMoneyView, leaderModel.getMoney() + "元");

			// TextUtils.isEmpty is true for both null and "", so a missing icon hides the view
			// instead of loading nothing into it.
			if (!TextUtils.isEmpty(leaderModel.getUser_level_icon())) {
				userLevelIconView.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage(userLevelIconView, leaderModel.getUser_level_icon());
			} else {
				userLevelIconView.setVisibility(View.GONE);
			}

			// Only is_investor 1 and 2 pick a type icon; other values keep whatever image the
			// layout set.
			switch (leaderModel.getIs_investor()) {
			case 1:
				typeIconView.setImageDrawable(getResources().getDrawable(R.drawable.investor_type_icon_1));
				break;
			case 2:
				typeIconView.setImageDrawable(getResources().getDrawable(R.drawable.investor_type_icon_2));
				break;
			default:
				break;
			}
		} else {
			leaderLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 进行网络请求获取项目投资者列表
	 */
	private void loadData(boolean isAppendData) {
		// The page is read when the request is built, so the server receives whatever pageModel
		// holds at this moment; isAppendData is only forwarded to the callback.
		RequestModel mModel = new RequestModel();
		mModel.putAct("project_follow");
		mModel.put("deal_id", dealId);
		mModel.put("page", pageModel.getPage());
		ProjectFollowCallback callback = new ProjectFollowCallback(this, isAppendData);
		RequestManager.getInstance().post(mModel, callback);

	}

	/**
	 * 初始化界面
	 */
	private void init() {
		// Order matters: readDealId and initAdapter set dealId and pageModel before initRefresh,
		// whose setRefreshing starts the first refresh, and a request built from it reads both.
		readDealId();
		initTitle();
		initAdapter();
		initHeader();
		initRefresh();
	}

	/** 读取传入的项目id */
	private void readDealId() {
		dealId = getIntent().getStringExtra("extra_deal_id");

	}

	/** 初始化标题栏 */
	private void initTitle() {
		titleView.setTitle("全部投资者");
		// 左键事件
		titleView.setLeftLinearLayout(new ProjectFollowNewLeftClickListener(this));
		// 左键内容设置为图片
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	/**
	 * 添加列表头部视图
	 */
	private void initHeader() {
		View topView = getLayoutInflater().inflate(R.layout.act_project_follow_top, null);
		bindViews(topView);
		// The header becomes the first row and scrolls with the list rather than staying fixed
		// above it.
		listView.getRefreshableView().addHeaderView(topView);
	}

	private void initAdapter() {
		pageModel = new PageModel();
		followList = new ArrayList<ProjectFollowActEnquiry_info_listModel>();
		followAdapter = new ProjectFollowAdapter(followList, this);
		listView.setAdapter(followAdapter);
	}

	/** 初始化刷新控件 */
	private void initRefresh() {
		// Allows pulling from both ends. Pulling down leads to reload and pulling up to loadMore
		// through the listener.
		listView.setMode(Mode.BOTH);
		listView.setOnRefreshListener(new ProjectFollowNewRefreshListener(this));
		listView.setRefreshing();
	}

	/**
	 * 下拉刷新
	 */
	final void reload() {
		// The list goes back to the first page, and the request is not marked for appending.
		pageModel.resetPage();
		loadData(false);
	}

	/**
	 * 上拉加载更多
	 */
	final void loadMore() {
		// A false result from increment means no further page exists; the refresh indicator is
		// stopped here because no request will end it.
		if (!pageModel.increment()) {
			ToastUtils.show("亲!没有更多数据了!");
			listView.onRefreshComplete();
			return;
		}
		loadData(true);
		// loadData has already read the advanced page number, so stepping back restores the value
		// pageModel had before this pull.
		pageModel.decrement();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_look:
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_project_follow_new);
		// Annotated fields stay null until inject runs, so it must come after setContentView and
		// before init touches titleView or listView.
		ViewUtils.inject(this);
		init();
	}
}
