/*
 * Shows one deal for the id passed as "extra_id". onCreate injects the views, and init then reads
 * the id, sets up the title bar and the two image buttons, and posts a "deal_detail" request.
 * DealDetailCallback receives this activity and the two flags given to loadDetail. The detail
 * result is turned into up to four fragments placed in fixed containers. The summary fragment is
 * kept so that updateSummary can later push a focus state into it. refresh repeats the request
 * with the first flag set. The page finishes itself when an event tagged "event_tuandetail_id"
 * arrives.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.fragment.DealCommentFragment;
import com.raltedex.zhongchou.fragment.DealDetailUpFragment;
import com.raltedex.zhongchou.fragment.DealDynamicFragment;
import com.raltedex.zhongchou.fragment.DealSupportFragment;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.DealDetailActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.share.ShareHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class DealDetailActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.act_dealdetail_sd_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.iv_project_oper)
	private ImageView operImage;
	@ViewInject(R.id.iv_return_top)
	private ImageView returnTopImage;
	@ViewInject(R.id.scrollview)
	ScrollView scrollView;
	/**
	 * The share fields are package-private and start as null. share passes on whatever values they
	 * hold at the moment it runs.
	 */
	String shareTitle;
	String shareContent;
	String shareUrl;
	String shareImage;
	private DealDetailUpFragment dealSummaryFragment;
	private DealSupportFragment dealInfoFragment;
	private DealDynamicFragment dealDynamicFragment;
	private DealCommentFragment dealDownFragment;
	private String dealId;
	
	
	/**
	 * The summary fragment is null until a detail result has been shown, so a focus update that
	 * arrives earlier is dropped.
	 */
	void updateSummary(DealDetailActModel result)
	{
		if( dealSummaryFragment != null )
		{
			dealSummaryFragment.updateFocusState(result);
		}
	}
	
	/**
	 * Without an id no request is sent, and the containers stay empty. This method does not read
	 * the flags; it only hands them to the callback.
	 */
	private void loadDetail(final boolean isLogin, final boolean isFocus)
	{
		if( !hasDealId() )
		{
			return;
		}
		final RequestModel model = new RequestModel();
        model.putUser();
        model.putAct("deal_detail");
        model.put("id", dealId);
        final DealDetailCallback callback = new DealDetailCallback(this,isLogin,isFocus);
        RequestManager.getInstance().post(model, callback);
	}
	
	/**
	 * Builds the fragments with addFragment for the first display. The summary is added whenever
	 * deal_list and the id are both present. The support, dynamic and comment fragments are added
	 * only when access is 1, so with access 0 only the upper container is filled.
	 */
	final void showDealDetail(final DealDetailActModel result)
	{
		if( result.getDeal_list() == null || TextUtils.isEmpty(dealId) )
		{
			return;
		}
		
		dealSummaryFragment = new DealDetailUpFragment();
		dealSummaryFragment.setDeal(result.getDeal_list());
		dealSummaryFragment.setDealDetail(result);
		addFragment(dealSummaryFragment, R.id.act_dealdetail_fl_up);
		
		if (result.getAccess() == 1)
		{
			dealInfoFragment = new DealSupportFragment();
			dealInfoFragment.setDealDetail(result);
			dealInfoFragment.setDealId(dealId);
			addFragment(dealInfoFragment, R.id.act_dealdetail_fl_center);
			
			dealDynamicFragment = new DealDynamicFragment();
			addFragment(dealDynamicFragment, R.id.act_dealdetail_fl_dynamic);
			dealDynamicFragment.setDealId(dealId);
			
			dealDownFragment = new DealCommentFragment();
			addFragment(dealDownFragment, R.id.act_dealdetail_fl_down);
			dealDownFragment.setActId(dealId);
		}
	}
	
	/**
	 * Takes the same inputs as showDealDetail but uses replaceFragment, so it swaps out fragments
	 * already in the containers. Only the support fragment depends on access being 1 here. The
	 * dynamic and comment fragments are replaced whatever the access value is.
	 */
	final void showDealDetailFragments(final DealDetailActModel result)
	{
		if( result.getDeal_list() == null || TextUtils.isEmpty(dealId) )
		{
			return;
		}
		dealSummaryFragment = new DealDetailUpFragment();
		dealSummaryFragment.setDeal(result.getDeal_list());
		dealSummaryFragment.setDealDetail(result);
		replaceFragment(dealSummaryFragment, R.id.act_dealdetail_fl_up);
		
		if (result.getAccess() == 1)
		{
			dealInfoFragment = new DealSupportFragment();
			dealInfoFragment.setDealDetail(result);
			dealInfoFragment.setDealId(dealId);
			replaceFragment(dealInfoFragment, R.id.act_dealdetail_fl_center);
		}
		dealDynamicFragment = new DealDynamicFragment();
		replaceFragment(dealDynamicFragment, R.id.act_dealdetail_fl_dynamic);
		dealDynamicFragment.setDealId(dealId);
		
		dealDownFragment = new DealCommentFragment();
		replaceFragment(dealDownFragment, R.id.act_dealdetail_fl_down);
		dealDownFragment.setActId(dealId);
			
	}
	
	private void init()
	{
		readDealId();
		initTitle();
		bindClicks();
		// The first load passes false for both flags, while refresh passes true for the first
		// flag.
		loadDetail(false, false);
	}

	private void readDealId() {
		dealId = getIntent().getStringExtra("extra_id");
	}
	

	private void initTitle()
	{
		titleView.setTitle("项目详情");
		titleView.setLeftLinearLayout(new DealDetailLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
		titleView.setRightButton(null, R.drawable.ic_action_share, null);
		titleView.setRightLinearLayout(new DealDetailRightClickListener(this));
	}

	private void bindClicks() {
		operImage.setOnClickListener(this);
		returnTopImage.setOnClickListener(this);
	}
	
	
	private boolean hasDealId() {
		return !TextUtils.isEmpty(dealId);
	}

	final void share() {
		ShareHelper.shareWithImageUrl("分享", shareTitle, shareImage,
				shareContent, shareUrl, this, new ShareResultListener(this));
	}
	
	private void openProjectOper()
	{
		Intent intent  = new Intent(this,ProjectOperActivity.class);
		startActivity(intent);
	}
	
	private void scrollToTop()
	{
		// The scroll is posted on the scroll view with a 100 ms delay rather than done directly,
		// and ScrollToTopRunnable is given this activity.
		scrollView.postDelayed(new ScrollToTopRunnable(this), 100);
	}
	
	public void refresh() {
		loadDetail(true, false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 1 together with result code 1 triggers a reload. Any other result only
		// reaches the superclass.
		if( requestCode == 1 && resultCode == 1)
		{
			refresh();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.iv_project_oper:
			openProjectOper();
			break;
		case R.id.iv_return_top:
			scrollToTop();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_deal_detail);
		// Injection must follow setContentView and precede init, which uses the injected
		// views.
		ViewUtils.inject(this);
		init();
	}
	
	@Override
	public void onEventMainThread(EventMessage event)
	{
		super.onEventMainThread(event);
		// An event with this tag closes the page instead of refreshing it.
		if("event_tuandetail_id".equals(event.getTagName()))
		{
			finish();
		}
	}
}
