/*
 * Shows one equity crowdfunding deal and handles its buttons for applying, enquiring, following
 * and private messaging. The host calls setDealActModel before the view is created; onCreateView
 * then injects the views, wires the clicks and binds the deal data, which leaves dealInfo set for
 * the package's confirm listeners to read. A button click first passes canApply and then posts a
 * request. Its callback object, on response code 1, calls back into handleApplyResponse or
 * handleEnquiryResponse, which pick a dialog or screen from the model's status, url and boxid. The
 * server's access code decides the hint text and where tapping the hint leads.
 */
package com.raltedex.zhongchou.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltedex.zhongchou.BindPhoneActivity;
import com.raltedex.zhongchou.LoginActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.YourInformationActivity;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.customview.dialog.DialogInvestorEnquiryPage;
import com.raltedex.zhongchou.customview.dialog.DialogInvestorSaveMoney;
import com.raltedex.zhongchou.customview.dialog.DialogSendUsermessage;
import com.raltedex.zhongchou.model.EquityDealInfoActModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.EquityDealActModel;
import com.raltedex.zhongchou.model.act.LeadInvestorApplicationActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.FragmentUtil;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class EquityDetailUpFragment extends BaseFragment implements View.OnClickListener
{

	@ViewInject(R.id.frag_equity_detail_up_iv_image)
	private ImageView projectImage;
	@ViewInject(R.id.frag_equity_detail_up_tv_project_name)
	private TextView projectName;
	@ViewInject(R.id.tv_limit_price_format)
	private TextView limitPriceFormat;
	@ViewInject(R.id.tv_status)
	private TextView statusText;
	@ViewInject(R.id.frag_equity_detail_up_pb_percent)
	private ProgressBar percentProgress;
	@ViewInject(R.id.frag_equity_detail_up_tv_to_vote_for_number)
	private TextView voteNumber;

	@ViewInject(R.id.frag_equity_detail_up_tv_raise_fund)
	private TextView raiseFund;
	@ViewInject(R.id.frag_equity_detail_up_tv_enquiry_number)
	private TextView enquiryNumber;
	@ViewInject(R.id.frag_equity_detail_up_tv_financing_money)
	private TextView financingMoney;
	@ViewInject(R.id.frag_equity_detail_up_tv_support_number)
	private TextView supportNumber;

	@ViewInject(R.id.frag_equity_detail_up_tv_residue_days)
	private TextView residueDays;
	@ViewInject(R.id.frag_equity_detail_up_tv_end_time)
	private TextView endTime;
	@ViewInject(R.id.frag_equity_detail_up_tv_description)
	private TextView description;

	@ViewInject(R.id.frag_equity_detail_up_btn_lead_investor)
	private Button leadInvestorButton;
	@ViewInject(R.id.frag_equity_detail_up_btn_to_vote_for)
	private Button voteButton;
	@ViewInject(R.id.frag_equity_detail_up_btn_meet)
	private Button meetButton;

	@ViewInject(R.id.tv_user_name)
	private TextView userName;

	@ViewInject(R.id.ll_attention)
	private LinearLayout attentionLayout;
	@ViewInject(R.id.iv_attention)
	private ImageView attentionIcon;
	@ViewInject(R.id.tv_attention)
	private TextView attentionText;

	@ViewInject(R.id.ll_access)
	private LinearLayout accessLayout;
	@ViewInject(R.id.tv_lead)
	private TextView leadText;

	@ViewInject(R.id.tv_istg)
	private TextView paymentText;

	@ViewInject(R.id.tv_business_descripe)
	private TextView businessDescription;

	@ViewInject(R.id.ll_web)
	private LinearLayout webLayout;

	/**
	 * Whole server result for the deal, holding the deal info, follow flag, access code and brief
	 * URL; set by setDealActModel.
	 */
	private EquityDealActModel dealActModel;
	/**
	 * Deal section of dealActModel, assigned in bindDealInfo and package-visible so the listeners
	 * can read its id; null until the view is built, or when the server sent no deal info.
	 */
	EquityDealInfoActModel dealInfo;

	/**
	 * Routes the lead investor application result. Status 0 with a url shows an alert whose
	 * confirm opens the screen that matches that url, and an unknown url shows nothing; status 0
	 * with an empty url only toasts the info. Status 1 opens the deposit dialog with the returned
	 * boxid and title, status 2 shows the headmost alert, and any other status is ignored.
	 */
	void handleApplyResponse(LeadInvestorApplicationActModel model)
	{
		if (model.getStatus() == 0)
		{
			if (!TextUtils.isEmpty(model.getUrl()))
			{
				if (model.getUrl().equals("investor#index"))
				{
					// 个人投资者资料
					CustomDialog.alert(model.getInfo(), "确定", new YourInfoConfirmListener(this));
				}
				else if (model.getUrl().equals("investor#applicate_leader"))
				{
					// 申请领投
					CustomDialog.alert(model.getInfo(), "确定", new ApplyLeaderConfirmListener(this));
				}
				else if (model.getUrl().equals("account#mortgate_pay"))
				{
					// 支付保证金
					CustomDialog.alert(model.getInfo(), "确定", new MortgatePayConfirmListener(this));
				}
			}
			else
			{
				ToastUtils.show(model.getInfo());
			}
		}
		else if (model.getStatus() == 1)
		{
			new DialogInvestorSaveMoney(getActivity(), dealInfo.getId(), model.getBoxid(), model.getTitle());
		}
		else if (model.getStatus() == 2)
		{
			CustomDialog.alert(model.getInfo(), "确定", new ApplyHeadmostConfirmListener(this));
		}
	}

	/** 取消关注 */
	private void cancelAttention(String id)
	{
		// Builds the uc_account_delfocus request for the logged-in user; on response code 1,
		// UnfocusCallback has the host activity reload.
		RequestModel model = new RequestModel();
		model.putAct("uc_account_delfocus");
		model.putUser();
		model.put("id", id);

		UnfocusCallback callback = new UnfocusCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	/**
	 * Routes the enquiry result in the same way but with fewer branches: status 0 knows only the
	 * investor#index and account#mortgate_pay urls, and status 1 opens the enquiry dialog with the
	 * returned inquiry number only when boxid is "enquiry_index_form". Status 2 and any other
	 * status do nothing.
	 */
	void handleEnquiryResponse(LeadInvestorApplicationActModel model)
	{
		if (model.getStatus() == 0)
		{
			if (!TextUtils.isEmpty(model.getUrl()))
			{
				if (model.getUrl().equals("investor#index"))
				{
					// 个人投资者资料
					CustomDialog.alert(model.getInfo(), "确定", new YourInfoEnquiryConfirmListener(this));
				}
				else if (model.getUrl().equals("account#mortgate_pay"))
				{
					// 支付保证金
					CustomDialog.alert(model.getInfo(), "确定", new MortgatePayEnquiryConfirmListener(this));
				}
			}
			else
			{
				ToastUtils.show(model.getInfo());
			}
		}
		else if (model.getStatus() == 1)
		{
			if (model.getBoxid().equals("enquiry_index_form"))
			{
				new DialogInvestorEnquiryPage(getActivity(), dealInfo.getId(), model.getInquiry_num());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view = inflater.inflate(R.layout.frag_equity_detail_up, container, false);
		// The @ViewInject fields are null until this runs, so it must come before
		// initViews.
		ViewUtils.inject(this, view);
		// bindDealInfo reads dealActModel without a null check, so setDealActModel must be called
		// before the view is created.
		initViews();
		return view;
	}

	private void initViews()
	{
		// Listeners come first because setClickListeners hides leadText; bindDealInfo then shows
		// it again for access codes other than 1, and the reverse order would hide that hint.
		setClickListeners();
		bindDealInfo();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void bindDealInfo()
	{
		// If the deal info is null, every deal-specific view keeps the contents it got from the
		// layout.
		dealInfo = dealActModel.getDeal_info();
		if (dealInfo != null)
		{
			// 加载图片
			ViewUtils2.loadImageFitWidth(projectImage, dealInfo.getImage());
			ViewUtils2.setText2(projectName, dealInfo.getName());
			ViewUtils2.setBackgroundAndText(statusText, dealInfo.getEquity_status_expression(), dealInfo.getEquity_color());

			ViewUtils2.setText2(limitPriceFormat, dealInfo.getLimit_price_format());

			percentProgress.setProgress((int) dealInfo.getPercent());
			// getEquity_pb_color is passed to getDrawable, so it must be a drawable resource id,
			// not a colour value.
			percentProgress.setProgressDrawable(getResources().getDrawable(dealInfo.getEquity_pb_color()));

			ViewUtils2.setText2(voteNumber, dealInfo.getGen_num());
			ViewUtils2.setText2(raiseFund, "￥" + dealInfo.getInvote_money());
			ViewUtils2.setText2(enquiryNumber, dealInfo.getXun_num());
			ViewUtils2.setText2(userName, dealInfo.getUser_name());
			// The follow state comes from the outer model, not from dealInfo: 1 shows the
			// cancel-follow icon and label, and any other value shows the follow label.
			if (dealActModel.getIs_focus() == 1)
			{
				attentionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_focues));
				ViewUtils2.setText2(attentionText, "取消关注");
			}
			else
			{
				attentionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_focues));
				ViewUtils2.setText2(attentionText, "关注");
			}

			// Values are shown raw between a fixed prefix and unit, e.g. a limit price of 500000
			// reads "融资金额: 500000元".
			ViewUtils2.setText2(financingMoney, "融资金额: " + dealInfo.getLimit_price() + "元");
			ViewUtils2.setText2(supportNumber, "支持人数: " + dealInfo.getPerson() + "人");
			ViewUtils2.setText2(residueDays, "剩余天数: " + dealInfo.getRemain_days() + "天");
			ViewUtils2.setText2(endTime, "项目截至时间: " + dealInfo.getEnd_time());
			ViewUtils2.setText2(businessDescription, dealInfo.getBusiness_descripe());
			// The brief area starts collapsed so that the first tap on the description expands it.
			// When a brief URL exists, a WebViewFragment loading that URL is placed into ll_web
			// ahead of time.
			webLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(dealActModel.getBiref_url()))
			{
				WebViewFragment fragment = new WebViewFragment();
				fragment.setUrl(dealActModel.getBiref_url());
				FragmentUtil.replaceFragment(getFragmentManager(), R.id.ll_web, fragment);
			}

		}

		if (dealActModel != null)
		{
			// Only access code 1 keeps the access layout visible and the hint hidden. Codes 0 and
			// 2 to 6 show a hint text, and handleAccessAction decides what tapping that hint does.
			if (dealActModel.getAccess() != 1)
			{
				accessLayout.setVisibility(View.GONE);
			}

			switch (dealActModel.getAccess())
			{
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
		}

		if (dealInfo != null)
		{
			// A value of 1 selects the third-party escrow label; any other value, including 0,
			// selects site payment.
			if (dealInfo.getIps_bill_no_pay() == 1)
			{
				ViewUtils2.setText2(paymentText, "支付方式 : 第三方托管");
			}
			else
			{
				ViewUtils2.setText2(paymentText, "支付方式 : 网站支付");
			}
		}
	}

	private void startLeadInvestorApplication()
	{
		// When not logged in, this opens the login screen instead of posting, and nothing here
		// retries the request afterwards.
		if (!App.getInstance().checkLogin())
		{
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}
		else
		{
			// LeadInvestorApplyCallback hands responses with code 1 to handleApplyResponse.
			RequestModel model = new RequestModel();
			model.putAct("lead_investor_application");
			model.putUser();
			model.put("deal_id", dealInfo.getId());

			LeadInvestorApplyCallback callback = new LeadInvestorApplyCallback(this);
			RequestManager.getInstance().post(model, callback);
		}
	}

	private void continueInvestorApplication()
	{
		if (!App.getInstance().checkLogin())
		{
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}
		else
		{
			// The callback for this request hands code 1 responses to handleEnquiryResponse, so
			// this path ends in the enquiry dialogs rather than the apply ones.
			RequestModel model = new RequestModel();
			model.putAct("continue_investor_application");
			model.putUser();
			model.put("deal_id", dealInfo.getId());

			LeadInvestorContinueCallback callback = new LeadInvestorContinueCallback(this);
			RequestManager.getInstance().post(model, callback);
		}
	}

	private void setClickListeners()
	{
		description.setOnClickListener(this);
		leadInvestorButton.setOnClickListener(this);
		voteButton.setOnClickListener(this);
		meetButton.setOnClickListener(this);
		attentionLayout.setOnClickListener(this);
		leadText.setOnClickListener(this);
		// Hidden by default, so a null dealActModel shows no hint.
		leadText.setVisibility(View.GONE);
	}

	private void handleAccessAction()
	{
		if (dealActModel != null)
		{
			// Only codes 0, 3, 4 and 6 lead somewhere: login, phone binding, or the investor
			// information screen (for both 4 and 6). Codes 2 and 5 show a hint, but tapping it
			// does nothing.
			switch (dealActModel.getAccess())
			{
			case 0:
				// 未登录
				Intent toLogin = new Intent();
				toLogin.setClass(getActivity(), LoginActivity.class);
				getActivity().startActivity(toLogin);
				break;
			case 3:
				// 未绑定手机
				Intent toBindPhone = new Intent();
				toBindPhone.setClass(getActivity(), BindPhoneActivity.class);
				getActivity().startActivity(toBindPhone);
				break;
			case 4:
				// 身份为认证
				Intent toInvestor = new Intent();
				toInvestor.setClass(getActivity(), YourInformationActivity.class);
				getActivity().startActivity(toInvestor);
				break;
			case 6:
				// 审核失败
				Intent toVerify = new Intent();
				toVerify.setClass(getActivity(), YourInformationActivity.class);
				getActivity().startActivity(toVerify);
				break;

			default:
				break;
			}
		}
	}

	private void toggleAttention()
	{
		// Here a non-null user center model counts as logged in. In that case it posts the unfocus
		// request for the bound deal; otherwise it toasts and opens login with request code 1.
		if (App.getInstance().getUcCenterModel() != null)
		{
			cancelAttention(dealInfo.getId());
		}
		else
		{
			ToastUtils.show("亲!先登录哦!");
			this.startActivityForResult(new Intent(getActivity(), LoginActivity.class), 1);
		}
	}

	private void openPrivateMessage()
	{
		if (App.getInstance().checkLogin())
		{
			// Messaging needs a bound deal whose owner id differs from the logged-in user's id; a
			// null dealInfo shows the same toast as trying to message oneself.
			if (dealInfo != null && dealInfo.getUser_id() != App.getInstance().getUcCenterModel().getId())
			{
				new DialogSendUsermessage(getActivity(), dealInfo.getUser_id());
			}
			else
			{
				ToastUtils.show("不能和自己私信");
			}
		}
		else
		{
			ToastUtils.show("请先登录");
		}
	}

	private void onVoteClick()
	{
		// canApply shows its own toast when it refuses, so nothing more is needed here.
		if (canApply())
			continueInvestorApplication();
	}

	private void onLeadInvestorClick()
	{
		if (canApply())
			startLeadInvestorApplication();
	}

	/**
	 * Decides from the equity status and remaining days whether a request may be sent, and toasts
	 * the reason when it refuses. Status 0 and status 2 refuse. Status 1 refuses once remaining
	 * days are 0 or less: status 1 with 3 days passes, while status 1 with 0 days toasts that the
	 * time is up. Any other status passes, and a null dealInfo refuses without a toast.
	 */
	private boolean canApply()
	{
		boolean result = true;
		if (dealInfo == null)
		{
			return false;
		}
		int status = dealInfo.getEquity_status();
		int days = dealInfo.getRemain_days();
		if (status == 0)
		{
			result = false;
			ToastUtils.show("亲！项目还未开始！");
		}
		else if (status == 1)
		{
			if (days <= 0)
			{
				result = false;
				ToastUtils.show("亲！项目筹资时间已到!");
			}
		}
		else if (status == 2)
		{
			result = false;
			ToastUtils.show("亲！项目已结束!!");
		}
		return result;
	}

	private void toggleDescription()
	{
		// The web layout's visibility serves as the expanded flag, so each tap flips both the
		// layout and the label text.
		if (webLayout.getVisibility() == View.GONE)
		{
			DensityUtils.expand(webLayout, getActivity());
			description.setText("收起详情");
		}
		else
		{
			DensityUtils.collapse(webLayout, getActivity());
			description.setText("展开详情");
		}
	}

	@Override
	public void onClick(View v)
	{
		// Each of the six ids registered in setClickListeners has a case here.
		switch (v.getId())
		{
		case R.id.frag_equity_detail_up_tv_description:
		{
			toggleDescription();
		}
			break;
		case R.id.frag_equity_detail_up_btn_lead_investor:
		{
			onLeadInvestorClick();
		}
			break;
		case R.id.frag_equity_detail_up_btn_to_vote_for:
		{
			onVoteClick();
		}
			break;
		case R.id.frag_equity_detail_up_btn_meet:
		{
			openPrivateMessage();
		}
			break;
		case R.id.ll_attention:
		{
			toggleAttention();
		}
			break;

		case R.id.tv_lead:
		{
			handleAccessAction();
		}
			break;
		default:
			break;
		}
	}

	public void setDealActModel(EquityDealActModel act)
	{
		// Only stores the model; nothing is rebound, so calling this after the view exists does
		// not change the display.
		this.dealActModel = act;
	}

	public void refreshFocusState(EquityDealActModel act)
	{
		// Updates only the follow icon and label, by the same rule as bindDealInfo; it needs the
		// injected views, so call it only after onCreateView.
		if (act.getIs_focus() == 1)
		{
			attentionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_is_focues));
			ViewUtils2.setText2(attentionText, "取消关注");
		}
		else
		{
			attentionIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_un_focues));
			ViewUtils2.setText2(attentionText, "关注");
		}
	}

}
