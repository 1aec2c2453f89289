/*
 * Renders the upper half of a crowdfunding project's detail screen from a Deal_listModel and an
 * optional DealDetailActModel. Both must be passed through setDeal and setDealDetail before
 * onCreateView, which inflates the layout, injects the annotated views and then runs initViews.
 * initViews wires the click listeners first and then calls fillData, which writes the price,
 * progress, status, countdown or end time, focus button, payment mode and access-level prompt.
 * Clicks go through onClick, which can expand or collapse the embedded web detail, open the screen
 * that matches the access level, or post an unfocus request. That request's FocusDeleteCallback
 * refreshes the hosting DealDetailActivity when it succeeds.
 */
package com.raltedex.zhongchou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltedex.zhongchou.BindPhoneActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.DealDetailActModel;
import com.raltedex.zhongchou.model.act.InitActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.Countdown;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.FragmentUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 项目详情界面的上半部分
 * 
 */
public class DealDetailUpFragment extends BaseFragment implements
		View.OnClickListener {
	// 项目
	public Deal_listModel deal;

	// 控件
	@ViewInject(R.id.project_listitem_iv_image)
	private ImageView projectImage;

	@ViewInject(R.id.project_listitem_tv_name)
	private TextView projectName;

	@ViewInject(R.id.listitem_project_tv_limit_price)
	private TextView limitPriceText;

	@ViewInject(R.id.listitem_project_tv_status)
	private TextView statusText;

	@ViewInject(R.id.listitem_project_pb_percent)
	private ProgressBar progressBar;

	@ViewInject(R.id.listitem_project_tv_percent)
	private TextView percentText;

	@ViewInject(R.id.listitem_project_tv_support_amount)
	private TextView supportAmountText;

	@ViewInject(R.id.listitem_project_tv_remaining_time)
	private TextView remainingTimeText;

	@ViewInject(R.id.tv_person)
	private TextView personText;

	@ViewInject(R.id.tv_istg)
	private TextView paymentText;

	@ViewInject(R.id.tv_user_name)
	private TextView userNameText;

	@ViewInject(R.id.ll_attention)
	private LinearLayout attentionLayout;

	@ViewInject(R.id.iv_attention)
	private ImageView attentionIcon;

	@ViewInject(R.id.tv_attention)
	private TextView attentionText;

	@ViewInject(R.id.tv_brief)
	private TextView briefText;

	@ViewInject(R.id.listitem_project_tv_description)
	private TextView descriptionText;

	@ViewInject(R.id.ll_pack_up)
	private LinearLayout packUpLayout;

	@ViewInject(R.id.tv_lead)
	private TextView leadText;

	@ViewInject(R.id.tv_time)
	private TextView timeText;

	@ViewInject(R.id.listitem_project_tv_Leftdays)
	private TextView leftDaysText;

	@ViewInject(R.id.listitem_project_ll)
	private LinearLayout projectLayout;

	@ViewInject(R.id.listitem_project_ll_leftdays)
	private LinearLayout leftDaysLayout;

	/**
	 * Container that hosts the WebViewFragment; its visibility is the expanded or collapsed state
	 * that toggleDetail and packUp read.
	 */
	@ViewInject(R.id.project_listitem_ll_web)
	private LinearLayout webLayout;

	// model
	private DealDetailActModel dealDetail;// 项目详情的model

	/**
	 * 取消关注
	 * 
	 * @param id 项目id
	 */
	private void cancelFocus(String id) {
		// The request carries the user fields from putUser, the act uc_account_delfocus and the
		// project id; FocusDeleteCallback shows a loading dialog while it runs and handles the
		// reply.
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("uc_account_delfocus");// 取消关注
		model.put("id", id); // 项目id
		FocusDeleteCallback callback = new FocusDeleteCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	/**
	 * 设置监听器并填充数据
	 */
	private void initViews() {
		setClickListeners();
		fillData();
	}

	/**
	 * 填充数据
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void fillData() {
		// Everything in this block needs deal; if setDeal was not called before the view was
		// created, these views keep what the layout inflated.
		if (deal != null) {
			ViewUtils2.loadImageFitWidth(projectImage, deal.getImage());

			ViewUtils2.setText2(projectName, deal.getName());

			// Values are concatenated as they arrive, e.g. a limit price of 100 shows "￥100".
			ViewUtils2.setText2(limitPriceText, "￥" + deal.getLimit_price());

			ViewUtils2.setText2(percentText, deal.getPercent() + "%");

			// The same percent drives both the label and the bar, e.g. 45 shows "45%" and sets
			// progress 45.
			progressBar.setProgress(deal.getPercent());

			ViewUtils2.setText2(supportAmountText, "¥"
					+ deal.getTotal_virtual_price());

			ViewUtils2.setText2(personText, deal.getPerson());

			// The status label gets both its text and its background colour from the deal.
			ViewUtils2.setBackgroundAndText(statusText,
					deal.getStatus_expression(), deal.getColor());

			if (!TextUtils.isEmpty(deal.getBrief())) {
				briefText.setVisibility(View.VISIBLE);
				ViewUtils2.setText2(briefText, deal.getBrief());
			} else {
				briefText.setVisibility(View.GONE);
			}

			// With no detail model yet, the button falls back to the unfocused icon and "关注"; this
			// matches what updateFocusState draws.
			if (dealDetail != null && dealDetail.getIs_focus() == 1) {// 已关注
				attentionIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_is_focues));
				ViewUtils2.setText2(attentionText, "取消关注");
			} else {
				attentionIcon.setImageDrawable(getResources().getDrawable(
						R.drawable.ic_un_focues));
				ViewUtils2.setText2(attentionText, "关注");
			}

			// The web detail starts collapsed; the WebViewFragment is loaded into the hidden
			// container up front, so toggleDetail only has to expand it.
			webLayout.setVisibility(View.GONE);
			packUpLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(deal.getBiref_url())) {// 项目详情的WebView
				WebViewFragment webViewFragment = new WebViewFragment();
				webViewFragment.setUrl(deal.getBiref_url());
				FragmentUtil.replaceFragment(getFragmentManager(),
						R.id.project_listitem_ll_web, webViewFragment);
			}

			// The status code picks both the time text and the progress bar colour: 0 orange, 1
			// green, 2 gray, 3 blue; other codes change neither.
			switch (deal.getStatus()) {
			case 0:// 未开始
				projectLayout.setVisibility(View.GONE);
				leftDaysLayout.setVisibility(View.VISIBLE);
				// A new Countdown is started on leftDaysText with the time left before the start,
				// and a DealDetailCallback for this fragment receives its lifecycle events.
				Countdown countdown = new Countdown();
				countdown.start(leftDaysText, deal.getLeft_begin_time(),
						new DealDetailCallback(this));
				progressBar.setProgressDrawable(getResources().getDrawable(
						R.drawable.pb_orange_item_project));
				break;
			case 1:// 进行中
				// With 0 remaining days, the label switches to "结束时间" and the end time is shown;
				// e.g. 3 remaining days shows getRemain_days_format instead.
				if (deal.getRemain_days() == 0) {
					ViewUtils2.setText2(timeText, "结束时间");
					remainingTimeText.setText(deal.getEnd_time());
				} else {
					remainingTimeText.setText(deal.getRemain_days_format());
				}
				progressBar.setProgressDrawable(getResources().getDrawable(
						R.drawable.pb_green_item_project));
				break;
			case 2:// 筹款结束
				ViewUtils2.setText2(timeText, "结束时间");
				remainingTimeText.setText(deal.getEnd_time());
				progressBar.setProgressDrawable(getResources().getDrawable(
						R.drawable.pb_gray_item_project));
				break;
			// Shows the formatted remaining days, as an in-progress project does, but with a blue
			// bar.
			case 3:
				remainingTimeText.setText(deal.getRemain_days_format());
				progressBar.setProgressDrawable(getResources().getDrawable(
						R.drawable.pb_blue_item_project));
				break;
			default:
				break;
			}

			// The program title from the init cache is passed to setTextOrDefault as the
			// alternative to the user name.
			InitActModel model = com.raltedex.zhongchou.cache.InitActCache.getInitCache();
			ViewUtils2.setTextOrDefault(userNameText, deal.getUser_name(),
					model.getProgram_title());

		}
		// Access 1 is the only level that keeps the description toggle and hides the prompt.
		// Levels 0 and 2 to 6 show their own prompt text. Any other value leaves leadText hidden,
		// as setClickListeners left it.
		if (dealDetail != null) {
			if (dealDetail.getAccess() != 1) {
				// 拉下详情为不可见
				descriptionText.setVisibility(View.GONE);
			}
			// 访问等级的具体提示
			switch (dealDetail.getAccess()) {
			case 0:
				leadText.setText("亲!您未登录!点击登录!");
				leadText.setVisibility(View.VISIBLE);
				break;

			case 1:
				leadText.setVisibility(View.GONE);
				break;

			case 2:
				leadText.setText("亲!您的等级不够!");
				leadText.setVisibility(View.VISIBLE);
				break;

			case 3:
				leadText.setText("亲!您未绑定手机，请先绑定手机!");
				leadText.setVisibility(View.VISIBLE);
				break;

			case 4:
				leadText.setText("亲!您身份为认证，请点击认证身份!");
				leadText.setVisibility(View.VISIBLE);
				break;

			case 5:
				leadText.setText("亲!您身份认证审核中!");
				leadText.setVisibility(View.VISIBLE);
				break;

			case 6:
				leadText.setText("亲!您身份认证审核失败！请点击重新认证!!");
				leadText.setVisibility(View.VISIBLE);
				break;

			default:
				break;

			}

			// An ips_bill_no_pay of 1 shows third-party escrow; any other value shows payment
			// through the site.
			if (1 == deal.getIps_bill_no_pay()) {
				ViewUtils2.setText2(paymentText, "第三方托管");
			} else {
				ViewUtils2.setText2(paymentText, "网站支付");
			}
		}
	}

	/**
	 * 为控件设置点击监听器
	 */
	private void setClickListeners() {
		// All four views report to onClick, which dispatches on the view id.
		packUpLayout.setOnClickListener(this);
		descriptionText.setOnClickListener(this);
		leadText.setOnClickListener(this);
		// Hidden by default here, and fillData then shows it again for each access level that
		// needs a prompt. That only works because initViews calls this method first.
		leadText.setVisibility(View.GONE);
		attentionLayout.setOnClickListener(this);
	}

	/**
	 * 收起项目详情
	 */
	private void packUp() {
		// Does nothing when the web detail is already hidden.
		if (webLayout.getVisibility() == View.VISIBLE) {
			webLayout.setVisibility(View.GONE);
			packUpLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 展开/收起详情
	 */
	private void toggleDetail() {
		// GONE means collapsed. Expanding uses DensityUtils.expandView, shows the pack-up bar and
		// sets the label to "收起详情" with a down arrow.
		if (webLayout.getVisibility() == View.GONE) {
			// 展开
			DensityUtils.expandView(webLayout, getActivity());

			descriptionText.setText("收起详情");
			Drawable drawableRight = getResources().getDrawable(
					R.drawable.ic_arr_down);
			// setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
			// arrow would not appear at its natural size.
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			descriptionText.setCompoundDrawables(null, null, drawableRight,
					null);
			packUpLayout.setVisibility(View.VISIBLE);
		} else {
			// 收起
			webLayout.setVisibility(View.GONE);
			descriptionText.setText("展开详情");
			Drawable drawableRight = getResources().getDrawable(
					R.drawable.ic_arr_right);
			drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
					drawableRight.getMinimumHeight());
			descriptionText.setCompoundDrawables(null, null, drawableRight,
					null);
			packUpLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 进入需要的权限对应的页面
	 */
	private void gotoAccessPage() {
		if (dealDetail != null) {

			// Only levels 0, 3, 4 and 6 open a screen: login, phone binding, or the identity form,
			// which serves both 4 and 6. Levels 1, 2, 5 and unknown values do nothing.
			switch (dealDetail.getAccess()) {

			case 0:
				// 未登录 → 登录页面
				Intent intent0 = new Intent();
				intent0.setClass(getActivity(), LoginActivity.class);
				getActivity().startActivity(intent0);
				break;

			case 3:
				// 绑定手机号页面
				Intent intent2 = new Intent();
				intent2.setClass(getActivity(), BindPhoneActivity.class);
				getActivity().startActivity(intent2);
				break;

			case 4:
				// 填写个人信息页面
				Intent intent3 = new Intent();
				intent3.setClass(getActivity(), YourInformationActivity.class);
				getActivity().startActivity(intent3);
				break;

			case 6:
				Intent intent5 = new Intent();
				intent5.setClass(getActivity(), YourInformationActivity.class);
				getActivity().startActivity(intent5);
				break;

			default:
				break;

			}
		}
	}

	/**
	 * 切换关注状态
	 */
	private void toggleAttention() {
		// A non-null UC center model is treated as logged in. Otherwise a toast is shown and
		// LoginActivity starts for a result with request code 1.
		if (App.getInstance().getUcCenterModel() != null) {// 已登录，则可关注
			// Sends the unfocus request for this deal's id; deal must be set.
			cancelFocus(deal.getId());
		} else {// 未登录，提示并跳转到登录界面
			ToastUtils.show("亲!先登录哦!");
			Intent intent = new Intent(getActivity(), LoginActivity.class);
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * 设置项目数据
	 * 
	 * @param deal
	 */
	public void setDeal(Deal_listModel deal) {
		// Only stores the model; nothing is drawn until fillData runs from onCreateView.
		this.deal = deal;
	}

	/**
	 * 项目详情
	 *
	 */
	public void setDealDetail(DealDetailActModel dealDetail) {
		// Stored for fillData and gotoAccessPage; a null value skips the access prompt and the
		// payment text.
		this.dealDetail = dealDetail;
	}

	/**
	 * Repaints only the focus icon and label from the given model, which must be non-null; it does
	 * not replace the dealDetail field.
	 */
	public void updateFocusState(DealDetailActModel dealDetail) {
		if (dealDetail.getIs_focus() == 1) {// 已关注
			attentionIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_is_focues));
			ViewUtils2.setText2(attentionText, "取消关注");
		} else {
			attentionIcon.setImageDrawable(getResources().getDrawable(
					R.drawable.ic_un_focues));
			ViewUtils2.setText2(attentionText, "关注");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_attention:// 关注按钮
			toggleAttention();
			break;
		case R.id.listitem_project_tv_description:// 项目详情
			toggleDetail();
			break;
		case R.id.ll_pack_up:// 收起按钮
			packUp();
			break;
		case R.id.tv_lead:// alter权限时[进入设置页面]
			gotoAccessPage();
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.frag_deal_detail_uphalf,
				container, false);
		// Injection has to run before initViews, because every @ViewInject field stays
		// null until ViewUtils.inject binds it to this view.
		ViewUtils.inject(this, view);
		initViews();
		return view;
	}
}
