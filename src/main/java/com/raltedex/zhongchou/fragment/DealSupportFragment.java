/*
 * Builds the reward list of a project detail screen: the first three rewards are always shown, and
 * the rest sit in an area that can be expanded. setDealDetail supplies the status, remaining days
 * and ips_bill_no_pay value that SupporterAdapter needs, and setDealId supplies the request id.
 * Both must be set before onCreateView, which creates the adapter, binds the more button and posts
 * a deal_support request. DealSupportCallback passes the result to showSupportData, which clears
 * both layouts and refills them with views built by the adapter.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.SupporterAdapter;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.DealDetailActModel;
import com.raltedex.zhongchou.model.act.Deal_supportActModel;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情界面“回报”列表的fragment的封装
 * 
 */
public class DealSupportFragment extends BaseFragment implements View.OnClickListener
{
	@ViewInject(R.id.frag_detail_center_tv_more)
	private TextView moreButton;

	/**
	 * Empty list handed to the adapter at creation; refreshItems later supplies the returned
	 * rewards.
	 */
	private List<Deal_item_listModel> items = new ArrayList<Deal_item_listModel>();

	@ViewInject(R.id.frag_detail_center_ll_support_items_three)
	private LinearLayout topSupportLayout;

	@ViewInject(R.id.frag_detail_center_ll_support_items_all)
	private LinearLayout allSupportLayout;

	private String dealId;

	/**
	 * Size of the last rendered list, which decides the split between the two layouts and whether
	 * the more button shows.
	 */
	private int itemCount;

	private SupporterAdapter adapter;

	private Deal_listModel dealDetail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = null;
		view = inflater.inflate(R.layout.frag_deal_detail_center, container, false);
		ViewUtils.inject(this, view);
		initViews();
		return view;
	}

	void showSupportData(Deal_supportActModel actModel)
	{
		if (actModel == null)
			return;
		this.renderSupportItems(actModel.getDeal_item_list());
	}

	private void renderSupportItems(List<Deal_item_listModel> listModels)
	{
		// A null or empty list only hides the more button and leaves the views already shown in
		// place.
		if (listModels == null || listModels.size() <= 0) {
			moreButton.setVisibility(View.GONE);
			return;
		}

		// Collapses the expandable area and clears both layouts, so a repeated response replaces
		// the rows instead of adding to them.
		allSupportLayout.setVisibility(View.GONE);
		this.topSupportLayout.removeAllViews();
		this.allSupportLayout.removeAllViews();

		itemCount = listModels.size();
		if (itemCount > 3)
			moreButton.setVisibility(View.VISIBLE);
		else
			moreButton.setVisibility(View.GONE);

		adapter.refreshItems(listModels);
		// 前 3 条放在常显区域，其余放在可展开区域
		for (int i = 0; i < itemCount; i++) {
			// Views come straight from adapter.getView with no recycled view and no parent, and
			// every row except the last gets a 10 dp bottom margin. With 5 rewards, indexes 0 to 2
			// go on top, 3 and 4 go to the hidden area, margins go on 0 to 3, and more is shown.
			// With 3 rewards, all go on top and more stays hidden.
			View view = adapter.getView(i, null, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			if (i != itemCount - 1)
				params.bottomMargin = DisplayUtils.dpToPx(getActivity(), 10.0F);
			view.setLayoutParams(params);
			if (i <= 2)
				this.topSupportLayout.addView(view);
			else
				this.allSupportLayout.addView(view);
		}
	}

	private void initViews()
	{
		createAdapter();
		bindClickListeners();
		loadSupportData();
	}

	private void bindClickListeners()
	{
		moreButton.setOnClickListener(this);
	}

	private void createAdapter()
	{
		// Without a deal detail no adapter is created, so setDealDetail has to be called first.
		if (dealDetail != null) {
			adapter = new SupporterAdapter(items, getActivity(), dealDetail.getStatus(),
					dealDetail.getRemain_days(), dealDetail.getIps_bill_no_pay());
		}
	}

	private void loadSupportData()
	{
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("deal_support");
		model.put("id", dealId);
		DealSupportCallback callback = new DealSupportCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	// 主要是对于超过3条数据的支持显示做处理
	private void toggleMore()
	{
		// The visibility of allSupportLayout is the toggle state: when hidden it is expanded and
		// the button gets the 收起 label; when shown it is collapsed and the label returns to 更多.
		if (allSupportLayout.getVisibility() == View.GONE) {
			DensityUtils.expandView(allSupportLayout, getActivity());
			moreButton.setText("收起");
		} else {
			DensityUtils.collapseView(allSupportLayout, getActivity());
			moreButton.setText("更多");
		}
	}

	public void setDealDetail(DealDetailActModel dealDetailActModel)
	{
		// Keeps only the deal_list part of the detail response, which createAdapter reads.
		this.dealDetail = dealDetailActModel.getDeal_list();
	}

	public void setDealId(String dealId)
	{
		this.dealId = dealId;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.frag_detail_center_tv_more:
				this.toggleMore();
				break;
			default:
				break;
		}
	}

}
