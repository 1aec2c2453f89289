/*
 * Shows one equity deal for the id passed as "extra_id". onCreate injects the views, and init then
 * reads the id, sets up the title bar and image buttons, and posts an "equity_deal_detail"
 * request. EquityDealCallback receives this activity and the refresh and focus flags. The two
 * display methods give the equityDeal field to the summary fragment and the result argument to the
 * center fragment. refresh repeats the request with the refresh flag set, and an event tagged
 * "event_tuandetail_id" closes the page.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.event.EventMessage;
import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.customview.StickyScrollView;
import com.raltedex.zhongchou.fragment.DealCommentFragment;
import com.raltedex.zhongchou.fragment.DealDynamicFragment;
import com.raltedex.zhongchou.fragment.EquityDetailCenterFragment;
import com.raltedex.zhongchou.fragment.EquityDetailUpFragment;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.EquityDealActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.share.ShareHelper;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class EquityDetailActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.act_equity_detail_sd_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.iv_project_oper)
	private ImageView operImage;
	@ViewInject(R.id.iv_return_top)
	private ImageView returnTopImage;
	@ViewInject(R.id.scrollview)
	StickyScrollView scrollView;
	/**
	 * This is package-private and held apart from the result argument of the show methods. Both
	 * show methods read it for the summary fragment, and showEquityDetailFragments also takes the
	 * access value from it.
	 */
	EquityDealActModel equityDeal;
	private EquityDetailUpFragment summaryFragment;
	private EquityDetailCenterFragment infoFragment;
	private DealCommentFragment dividendFragment;
	private DealDynamicFragment dynamicFragment;
	private String equityId;
	String shareTitle;
	String shareContent;
	String shareUrl;
	String shareImage;
	
	/**
	 * Does nothing until one of the show methods has created a summary fragment.
	 */
	void updateSummary(EquityDealActModel result)
	{
		if( summaryFragment != null )
		{
			summaryFragment.refreshFocusState(result);
		}
	}
	
	/**
	 * Unlike loadDetail in the deal page, there is no id check here. The flags are not read; they
	 * go only to the callback.
	 */
	private void loadDetail(final boolean isRefesh, final boolean isFocused)
	{
		final RequestModel model = new RequestModel();
		model.putAct("equity_deal_detail");
		model.putUser();
        model.put("id", equityId);
		EquityDealCallback callback = new EquityDealCallback(this,isRefesh,isFocused);
        RequestManager.getInstance().post(model, callback);
	}
	
	/**
	 * First display, so the fragments are added. The summary always appears. The center, dynamic
	 * and comment fragments appear only when result's access is 1.
	 */
	final void showEquityDetail(EquityDealActModel result)
	{
		summaryFragment = new EquityDetailUpFragment();
		summaryFragment.setDealActModel(equityDeal);
		addFragment(summaryFragment, R.id.act_equity_detail_fl_up);
		if (result.getAccess() == 1)
		{
			infoFragment = new EquityDetailCenterFragment();
			infoFragment.setDealModel(result);
			addFragment(infoFragment, R.id.act_equity_detail_fl_center);
			
			dynamicFragment = new DealDynamicFragment();
			addFragment(dynamicFragment, R.id.act_equity_detail_fl_dynamic);
			dynamicFragment.setDealId(equityId);
			
			dividendFragment = new DealCommentFragment();
			addFragment(dividendFragment, R.id.act_equity_detail_fl_down);
			dividendFragment.setActId(equityId);
		}
	}
	
	/**
	 * Replaces fragments in the same four containers. Every fragment except the summary depends on
	 * equityDeal's access being 1, so with access 0 those containers keep what they already held.
	 */
	final void showEquityDetailFragments(EquityDealActModel result)
	{
		summaryFragment = new EquityDetailUpFragment();
		summaryFragment.setDealActModel(equityDeal);
		replaceFragment(summaryFragment, R.id.act_equity_detail_fl_up);
		
		if (equityDeal.getAccess()== 1)
		{
			infoFragment = new EquityDetailCenterFragment();
			infoFragment.setDealModel(result);
			replaceFragment(infoFragment, R.id.act_equity_detail_fl_center);
			
			dynamicFragment = new DealDynamicFragment();
			replaceFragment(dynamicFragment, R.id.act_equity_detail_fl_dynamic);
			dynamicFragment.setDealId(equityId);
			
			dividendFragment = new DealCommentFragment();
			replaceFragment(dividendFragment, R.id.act_equity_detail_fl_down);
			dividendFragment.setActId(equityId);
		}
	}

	private void init()
	{
		readEquityId();
		initTitle();
		bindClicks();
        loadDetail(false, false);
	}
	
	private void readEquityId() {
		equityId = getIntent().getStringExtra("extra_id");
	}

	private void bindClicks()
	{
		operImage.setOnClickListener(this);
		returnTopImage.setOnClickListener(this);
	}

	private void initTitle()
	{
		titleView.setTitle("项目详情");
		titleView.setLeftLinearLayout(new EquityDetailLeftButtonListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
		titleView.setRightButton(null, R.drawable.ic_action_share, null);
		titleView.setRightLinearLayout(new EquityDetailRightButtonListener(this));
	}
	
	final void share()
	{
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
		// The scroll is posted with a 100 ms delay through EquityScrollToTopRunnable rather than
		// done directly.
		scrollView.postDelayed(new EquityScrollToTopRunnable(this), 100);
	}
	
	public void refresh() {
		loadDetail(true, false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request 1 with result 1 reloads, as a refresh with the first flag true.
		if( requestCode == 1 && resultCode== 1)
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
		setContentView(R.layout.act_equity_detail);
		// Injection must follow setContentView and precede init, which uses the injected
		// views.
		ViewUtils.inject(this);
		init();
	}
	
	
	@Override
	public void onEventMainThread(EventMessage event)
	{
		super.onEventMainThread(event);
		if("event_tuandetail_id".equals(event.getTagName()))
		{
			finish();
		}
	}

}
