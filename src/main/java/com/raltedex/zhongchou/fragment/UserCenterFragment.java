/*
 * Builds the user center screen: a pull-to-refresh page with profile, balance and a column of rows
 * that each open another activity. onCreateView injects the annotated views, then initAll wires
 * listeners, labels the rows and starts a refresh, which ScrollRefreshListener answers by calling
 * loadData and requestTgMoney. Results come back through UserCenterCallback, which stores
 * centerModel and calls bindUserCenter, and TgMoneyCallback, which writes tgMoneyText. Row taps go
 * through onClick, which first sends users who are not logged in to LoginActivity. Later reloads
 * come from onResume and from login or refresh events.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.ChangeInfoActivity;
import com.raltedex.zhongchou.ConsigneeActivity;
import com.raltedex.zhongchou.CreditDetailsActivity;
import com.raltedex.zhongchou.IntegralDetailsActivity;
import com.raltedex.zhongchou.InvestmentProjectsActivity;
import com.raltedex.zhongchou.JinMingxiActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.PresentRecordActivity;
import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.RechargeLogActivity;
import com.raltedex.zhongchou.RechargeRecordActivity;
import com.raltedex.zhongchou.SecurityInformationActivity;
import com.raltedex.zhongchou.UcAccountFocusListActivity;
import com.raltedex.zhongchou.UcAccountListActivity;
import com.raltedex.zhongchou.UcAccountProjectListActivity;
import com.raltedex.zhongchou.UcRecommendActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.app.ProjectConfig;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.customview.SDSimpleSetItemView;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.event.EventType;
import com.raltedex.zhongchou.login.ActRequests;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class UserCenterFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * initAll sets this flag and the next onResume clears it, so the resume right after view
	 * creation does not repeat the load already started by the initial pull-down refresh. Being
	 * static, it is shared by every instance of this class.
	 */
	private static boolean skipNextLoad = false;
	@ViewInject(R.id.frag_user_center_stv_title)
	private SDSimpleTitleView titleView;

	/**
	 * Package-private because UserCenterCallback.onFinish calls onRefreshComplete on it to stop
	 * the refresh indicator.
	 */
	@ViewInject(R.id.frag_user_center_ptrsv_all)
	PullToRefreshScrollView scrollView;

	// 头像
	@ViewInject(R.id.frag_user_center_tv_image)
	private RoundImageViewTwo avatarImage;

	// 姓名
	@ViewInject(R.id.frag_user_center_tv_username)
	private TextView usernameText;

	// 所在地区
	@ViewInject(R.id.frag_user_center_tv_location)
	private TextView locationText;
	// 余额
	@ViewInject(R.id.frag_user_center_tv_money)
	private TextView moneyText;

	/**
	 * initItems hides this at start; bindUserCenter shows it only when view_tg is 1.
	 */
	@ViewInject(R.id.ll_tg_money)
	private LinearLayout tgMoneyLayout;

	/**
	 * Package-private so TgMoneyCallback can write the amount returned by the tg_money request.
	 */
	@ViewInject(R.id.tv_tg_money)
	TextView tgMoneyText;

	// 绑定第三方托管账号
	@ViewInject(R.id.ll_bind_third)
	private SDSimpleSetItemView bindThirdItem;

	// 支持的项目
	@ViewInject(R.id.frag_user_center_ll_support_project)
	private SDSimpleSetItemView supportProjectItem;
	/**
	 * Divider under the support-projects row; it is hidden together with that row when the
	 * ProjectConfig mode is 2.
	 */
	@ViewInject(R.id.frag_user_center_v_support_project)
	private View supportProjectDivider;

	// 投资的项目
	@ViewInject(R.id.frag_user_center_ll_investment_projects)
	private SDSimpleSetItemView investmentProjectsItem;
	/**
	 * Divider under the investment row; it is hidden together with that row when the mode is 1.
	 */
	@ViewInject(R.id.frag_user_center_v_investment_projects)
	private View investmentProjectsDivider;

	// 我的项目
	@ViewInject(R.id.frag_user_center_ll_my_project)
	private SDSimpleSetItemView myProjectItem;

	// 关注的项目
	@ViewInject(R.id.frag_user_center_ll_my_interest_project)
	private SDSimpleSetItemView myInterestProjectItem;

	// 推荐的项目
	@ViewInject(R.id.frag_user_center_ll_recommend_projects)
	private SDSimpleSetItemView recommendProjectsItem;

	// 充值提现日志
	@ViewInject(R.id.frag_user_center_ll_recharge_withdraw)
	private SDSimpleSetItemView rechargeWithdrawItem;
	// 提现日志
	@ViewInject(R.id.ll_withdraw_log)
	private SDSimpleSetItemView withdrawLogItem;

	// 收支明细
	@ViewInject(R.id.frag_user_center_ll_payment_details)
	private SDSimpleSetItemView paymentDetailsItem;

	// 积分明细
	@ViewInject(R.id.ll_integral_details)
	private SDSimpleSetItemView integralDetailsItem;

	// 信用明细
	@ViewInject(R.id.ll_credit_details)
	private SDSimpleSetItemView creditDetailsItem;

	// 诚意金明细
	@ViewInject(R.id.ll_jin_mingxi)
	private SDSimpleSetItemView jinMingxiItem;

	// 修改资料
	@ViewInject(R.id.frag_user_center_ll_modify_information)
	private SDSimpleSetItemView modifyInformationItem;

	// 安全信息
	@ViewInject(R.id.ll_security_information)
	private SDSimpleSetItemView securityInformationItem;

	// 收件地址管理
	@ViewInject(R.id.frag_user_center_ll_recipient_address_manager)
	private SDSimpleSetItemView recipientAddressItem;

	// 数据模型
	UcCenterActModel centerModel;

	// / 判断是否已登录
	private boolean isLoggedIn() {
		// Starts as true and turns false only when App reports no login, in which case
		// LoginActivity is launched as a side effect; onClick returns on false, so the tapped
		// row's screen is not opened.
		boolean result = true;
		if (!App.getInstance().checkLogin()) {
			getActivity().startActivity(
					new Intent(getActivity(), LoginActivity.class));
			result = false;
		}
		return result;
	}

	// 绑定模型数据
	void bindUserCenter(UcCenterActModel model) {
		// A null model changes nothing, so the views keep whatever initItems or the previous bind
		// left in them.
		if (model != null) {
			// view_tg picks which hosted-account view shows: 0 hides both, 1 shows only the tg
			// money row, 2 shows only the bind row, and any other value leaves both as they were.
			switch (model.getView_tg()) {
			case 0:
				bindThirdItem.setVisibility(View.GONE);
				tgMoneyLayout.setVisibility(View.GONE);

				break;

			case 1:
				bindThirdItem.setVisibility(View.GONE);
				// The amount inside this row comes from requestTgMoney's callback, not from this
				// model.
				tgMoneyLayout.setVisibility(View.VISIBLE);
				break;

			case 2:
				bindThirdItem.setVisibility(View.VISIBLE);
				tgMoneyLayout.setVisibility(View.GONE);
				break;

			default:
				break;
			}

			ViewUtils2.setText2(usernameText, model.getUser_name());
			// The balance is shown exactly as the money_format string arrives, with no local
			// formatting.
			ViewUtils2.setText2(moneyText, model.getMoney_format());
			ViewUtils2.loadImage(avatarImage, model.getImage());

			// Both parts must be non-empty: province A and city B give "A  B" with two spaces,
			// while a missing city gives 未设置 even when the province is set.
			if (!TextUtils.isEmpty(model.getProvince())
					&& !TextUtils.isEmpty(model.getCity())) {
				locationText.setText(model.getProvince() + "  "
						+ model.getCity());
			} else {
				locationText.setText("未设置");
			}

		}
	}

	/**
	 * Must run after ViewUtils.inject, because every step reads injected view fields; initRefresh
	 * comes last so the refresh starts only after the rows are configured.
	 */
	private void initAll() {
		// Set before initRefresh starts the refresh, so the following onResume skips its own
		// loadData.
		skipNextLoad = true;
		bindClickListeners();
		initTitle();
		initItems();
		initRefresh();
	}

	private void initRefresh() {
		// PULL_FROM_START allows only pulling down, which matches ScrollRefreshListener, whose
		// pull-up handler is empty.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(new ScrollRefreshListener(this));
		// Starting the refresh here calls the refresh listener, so loadData and requestTgMoney run
		// once without the user pulling; this is the load that skipNextLoad makes onResume skip.
		scrollView.setRefreshing();
	}

	private void initTitle() {
		titleView.setTitle("我的");
		titleView.setLeftLinearLayout(new TitleLeftClickListener2(this));
		titleView.setLeftButton(null, R.drawable.ic_menu, null);
	}

	private void initItems() {
		// Both hosted-account views start hidden, and bindUserCenter reveals at most one of them
		// once data arrives.
		tgMoneyLayout.setVisibility(View.GONE);
		bindThirdItem.setTitleImage(R.drawable.ic_account_tg);
		bindThirdItem.setTitleText("绑定第三托管账号");
		bindThirdItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		bindThirdItem.setBackgroundImage(R.drawable.selector_single_item);
		bindThirdItem.setVisibility(View.GONE);

		// 支持的项目
		supportProjectItem.setTitleImage(R.drawable.ic_support_project);
		supportProjectItem.setTitleText("支持的项目");
		supportProjectItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		supportProjectItem.setBackgroundImage(R.drawable.selector_single_item_top);

		// ProjectConfig mode 2 removes the support-projects row and its divider; the mode is read
		// each time the view is created.
		if (ProjectConfig.getInstance().getMode() == 2) {
			supportProjectItem.setVisibility(View.GONE);
			supportProjectDivider.setVisibility(View.GONE);
		}

		// 投资的项目
		investmentProjectsItem.setTitleImage(R.drawable.ic_invest_project);
		investmentProjectsItem.setTitleText("投资的项目");
		investmentProjectsItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		investmentProjectsItem
				.setBackgroundImage(R.drawable.selector_single_item_middle);

		// Mode 1 removes the investment row and its divider, and further down also the recommend
		// row.
		if (ProjectConfig.getInstance().getMode() == 1) {
			investmentProjectsItem.setVisibility(View.GONE);
			investmentProjectsDivider.setVisibility(View.GONE);
		}

		// 我的项目
		myProjectItem.setTitleImage(R.drawable.ic_my_project);
		myProjectItem.setTitleText("我的项目");
		myProjectItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		myProjectItem.setBackgroundImage(R.drawable.selector_single_item_bottom);

		myInterestProjectItem.setTitleImage(R.drawable.ic_attention_project);
		myInterestProjectItem.setTitleText("关注的项目");
		myInterestProjectItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		myInterestProjectItem
				.setBackgroundImage(R.drawable.selector_single_item_middle);

		// 推荐的项目
		recommendProjectsItem.setTitleImage(R.drawable.my_interest_project);
		recommendProjectsItem.setTitleText("推荐的项目");
		recommendProjectsItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		recommendProjectsItem.setBackgroundImage(R.drawable.selector_single_item_middle);
		if (ProjectConfig.getInstance().getMode() == 1) {
			recommendProjectsItem.setVisibility(View.GONE);
		}

		// 充值提现日志
		rechargeWithdrawItem.setTitleImage(R.drawable.ic_recharge_withdraw);
		rechargeWithdrawItem.setTitleText("充值日志");
		rechargeWithdrawItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		rechargeWithdrawItem.setBackgroundImage(R.drawable.selector_single_item_middle);
		// Adds a red 充值 badge to the row, with four sizes passed through DensityUtils.dpToPx and
		// its own InchargeClickListener. That listener starts UcInchargeActivity directly, without
		// the isLoggedIn check that onClick applies to row taps.
		rechargeWithdrawItem.setmTxtTitleNumber("充值", getResources().getColor(
				R.color.white), R.drawable.layer_red_round, DensityUtils
				.dpToPx(getActivity(), 15f), DensityUtils.dpToPx(getActivity(), 5f),
				DensityUtils.dpToPx(getActivity(), 15f), DensityUtils.dpToPx(
						getActivity(), 5f), new InchargeClickListener(this));

		// 提现日志
		withdrawLogItem.setTitleImage(R.drawable.ic_recharge_withdraw);
		withdrawLogItem.setTitleText("提现日志");
		withdrawLogItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		withdrawLogItem.setBackgroundImage(R.drawable.selector_single_item_middle);
		// Same badge layout in blue for 提现; its WithdrawClickListener opens WithdrawActivity, also
		// without the login check.
		withdrawLogItem.setmTxtTitleNumber("提现", getResources().getColor(
				R.color.white), R.drawable.layer_blue_round, DensityUtils
				.dpToPx(getActivity(), 15f), DensityUtils.dpToPx(getActivity(), 5f),
				DensityUtils.dpToPx(getActivity(), 15f), DensityUtils.dpToPx(
						getActivity(), 5f), new WithdrawClickListener(this));

		// 收支明细
		paymentDetailsItem.setTitleImage(R.drawable.ic_payment_details);
		paymentDetailsItem.setTitleText("收支明细");
		paymentDetailsItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		paymentDetailsItem
				.setBackgroundImage(R.drawable.selector_single_item_middle);

		// 积分明细
		integralDetailsItem.setTitleImage(R.drawable.ic_payment_details);
		integralDetailsItem.setTitleText("积分明细");
		integralDetailsItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		integralDetailsItem
				.setBackgroundImage(R.drawable.selector_single_item_middle);

		// 信用明细
		creditDetailsItem.setTitleImage(R.drawable.ic_payment_details);
		creditDetailsItem.setTitleText("信用明细");
		creditDetailsItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		creditDetailsItem
				.setBackgroundImage(R.drawable.selector_single_item_middle);

		// 诚意金明细
		jinMingxiItem.setTitleImage(R.drawable.ic_payment_details);
		jinMingxiItem.setTitleText("诚意金明细");
		jinMingxiItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		jinMingxiItem.setBackgroundImage(R.drawable.selector_single_item_middle);

		// 修改资料
		modifyInformationItem.setTitleImage(R.drawable.ic_modify_information);
		modifyInformationItem.setTitleText("资料修改");
		modifyInformationItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		modifyInformationItem
				.setBackgroundImage(R.drawable.selector_single_item_top);

		// 安全信息
		securityInformationItem.setTitleImage(R.drawable.ic_safety_information);
		securityInformationItem.setTitleText("安全信息");
		securityInformationItem
				.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		securityInformationItem
				.setBackgroundImage(R.drawable.selector_single_item_middle);

		// 收件地址管理
		recipientAddressItem.setTitleImage(R.drawable.ic_recipient_address_manager);
		recipientAddressItem.setTitleText("收件地址管理");
		recipientAddressItem.setTitleImageArrowRight(R.drawable.ic_arrow_right_more);
		recipientAddressItem.setBackgroundImage(R.drawable.selector_single_item_middle);
	}

	final void loadData() {
		// Requests the user center data; UserCenterCallback stores the result in centerModel,
		// binds it and ends the refresh indicator on finish. It is called from the pull-down
		// listener, from onResume and from login or refresh events.
		ActRequests.requestUcCenter(new UserCenterCallback(this));
	}

	/**
	 * 给界面元素绑定点击事件
	 */
	private void bindClickListeners() {
		// Every row sends taps to this fragment's onClick, which checks login and then dispatches
		// on the view id, so a new row needs both a line here and a case there.
		bindThirdItem.setOnClickListener(this);
		integralDetailsItem.setOnClickListener(this);
		creditDetailsItem.setOnClickListener(this);
		jinMingxiItem.setOnClickListener(this);
		securityInformationItem.setOnClickListener(this);
		withdrawLogItem.setOnClickListener(this);
		investmentProjectsItem.setOnClickListener(this);
		recommendProjectsItem.setOnClickListener(this);
		rechargeWithdrawItem.setOnClickListener(this);
		supportProjectItem.setOnClickListener(this);
		myProjectItem.setOnClickListener(this);
		myInterestProjectItem.setOnClickListener(this);
		paymentDetailsItem.setOnClickListener(this);
		modifyInformationItem.setOnClickListener(this);
		recipientAddressItem.setOnClickListener(this);
	}

	// 打开托管账号信息
	private void openThirdPartyAccount() {
		String url = null;
		// centerModel stays null until the first successful user center load, and the URL may be
		// empty; in either case the tap does nothing.
		if (centerModel != null) {
			url = centerModel.getAcct_url();
			if (!TextUtils.isEmpty(url)) {
				Intent intent = new Intent(getActivity(),
						ProjectDetailWebviewActivity.class);
				// The page URL and a fixed title travel to the web activity as the extras
				// extra_url and extra_title.
				intent.putExtra("extra_url", url);
				intent.putExtra("extra_title", "第三方托管绑定");
				startActivity(intent);
			}
		}
	}

	// 打开诚意金明细
	private void openJinMingxi() {
		Intent intent = new Intent(getActivity(), JinMingxiActivity.class);
		startActivity(intent);
	}

	// 打开积分明细
	private void openIntegralDetails() {
		Intent intent = new Intent(getActivity(), IntegralDetailsActivity.class);
		startActivity(intent);
	}

	// 打开信用明细
	private void openCreditDetails() {
		Intent intent = new Intent(getActivity(), CreditDetailsActivity.class);
		startActivity(intent);
	}

	// 打开安全信息
	private void openSecurityInfo() {
		Intent intent = new Intent(getActivity(),
				SecurityInformationActivity.class);
		startActivity(intent);
	}

	// 提现日志
	private void openWithdrawLog() {
		Intent intent = new Intent(getActivity(), PresentRecordActivity.class);
		startActivity(intent);
	}

	// 推荐
	private void openRecommend() {
		Intent intent = new Intent(getActivity(), UcRecommendActivity.class);
		startActivity(intent);
	}

	// 投资的项目
	private void openInvestmentProjects() {
		Intent intent = new Intent(getActivity(),
				InvestmentProjectsActivity.class);
		startActivity(intent);
	}

	// 充值记录
	private void openRechargeRecord() {
		Intent intent = new Intent(getActivity(), RechargeRecordActivity.class);
		startActivity(intent);
	}

	// 充值日志
	private void openRechargeLog() {
		Intent intent = new Intent(getActivity(), RechargeLogActivity.class);
		startActivity(intent);
	}

	// 打开支持的项目
	private void openSupportProjects() {
		Intent intent = new Intent(getActivity(), UcAccountListActivity.class);
		startActivity(intent);
	}

	// 打开关注的项目
	private void openFocusProjects() {
		Intent intent = new Intent(getActivity(),
				UcAccountFocusListActivity.class);
		startActivity(intent);
	}

	// 打开我的项目
	private void openMyProjects() {
		Intent intent = new Intent(getActivity(),
				UcAccountProjectListActivity.class);
		startActivity(intent);
	}

	// 打开资料修改
	private void openChangeInfo() {
		Intent intent = new Intent(getActivity(), ChangeInfoActivity.class);
		startActivity(intent);
	}

	/**
	 * Posts a tg_money request with putUser() added, and TgMoneyCallback writes the result into
	 * tgMoneyText. The pull-down listener calls this, while onResume and the event handler reload
	 * only through loadData.
	 */
	final void requestTgMoney() {
		RequestModel model = new RequestModel();
		model.putAct("tg_money");
		model.putUser();
		TgMoneyCallback callback = new TgMoneyCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	@Override
	public void onClick(View v) {
		// A user who is not logged in is sent to LoginActivity by isLoggedIn, and the tap goes no
		// further.
		if (!isLoggedIn()) {
			return;
		}

		// Dispatch follows view ids, not row labels: the row labelled 充值日志 opens
		// RechargeRecordActivity, while the payment-details row opens RechargeLogActivity.
		switch (v.getId()) {
		case R.id.ll_bind_third:
			openThirdPartyAccount();
			break;
		case R.id.frag_user_center_ll_support_project:
			openSupportProjects();
			break;
		case R.id.frag_user_center_ll_investment_projects:
			openInvestmentProjects();
			break;
		case R.id.frag_user_center_ll_my_project:
			openMyProjects();
			break;
		case R.id.frag_user_center_ll_my_interest_project:
			openFocusProjects();
			break;
		case R.id.frag_user_center_ll_recommend_projects:
			openRecommend();
			break;
		case R.id.frag_user_center_ll_recharge_withdraw:
			openRechargeRecord();
			break;
		case R.id.ll_withdraw_log:
			openWithdrawLog();
			break;
		case R.id.frag_user_center_ll_payment_details:
			openRechargeLog();
			break;
		case R.id.ll_integral_details:
			openIntegralDetails();
			break;
		case R.id.ll_credit_details:
			openCreditDetails();
			break;
		case R.id.ll_jin_mingxi:
			openJinMingxi();
			break;
		case R.id.frag_user_center_ll_modify_information:
			openChangeInfo();
			break;
		case R.id.ll_security_information:
			openSecurityInfo();
			break;
		case R.id.frag_user_center_ll_recipient_address_manager:
			startActivity(new Intent(getActivity(), ConsigneeActivity.class));
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		View view = inflater.inflate(R.layout.frag_user_center, container,
				false);
		// Fills every @ViewInject field from the inflated view; initAll below dereferences those
		// fields, so this call must come first.
		ViewUtils.inject(this, view);
		initAll();
		return view;
	}

	@Override
	public void onEventMainThread(EventMessage event) {
		// Base handling runs first; then both login success and a user center refresh reload the
		// profile through loadData, without fetching tg money again.
		super.onEventMainThread(event);
		// event.getType() is an ordinal that is mapped back to EventType; other event types are
		// ignored here.
		switch (EventType.fromOrdinal(event.getType())) {
		case EVENT_LOGIN_SUCCESS:
			// 用户登录成功后，请求用户信息
			loadData();
			break;

		case EVENT_REFRESH_USERCENTER_SUCCESS:
			// 刷新用户中心的数据
			loadData();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// 初始化时已触发下拉刷新，跳过本次加载
		if (skipNextLoad) {
			skipNextLoad = false;
		} else {
			loadData();
		}
	}

}
