/*
 * Shows the update-log block of a project detail screen and opens the project's web page on click.
 * onCreateView inflates and injects the layout, binds clicks and, when a deal id is set, posts a
 * deal_update request for page 1. DealUpdateCallback passes the result to showLogs, which saves
 * the page url from the response and adds up to five log rows. setDealId has to be called before
 * the view is created, or no request goes out.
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

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.LogModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.DealUpdateActModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

public class DealDynamicFragment extends BaseFragment implements View.OnClickListener
{
	@ViewInject(R.id.frag_dealdynamic_ll)
	private LinearLayout logListContainer;

	@ViewInject(R.id.frag_dealdynamic_ll_loglistcount)
	private LinearLayout logCountLayout;

	@ViewInject(R.id.frag_dealdynamic_tv_comment_count)
	private TextView commentCountView;

	@ViewInject(R.id.frag_dealdynamic_ll_item)
	private LinearLayout itemLayout;

	/**
	 * Read only in loadDynamics, which runs once from onCreateView.
	 */
	private String dealId = null;

	/**
	 * Filled from each deal_update response; openWebView does nothing until it is non-empty.
	 */
	private String url = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.frag_deal_detail_dynamic, container, false);
		ViewUtils.inject(this, view);
		initViews();
		return view;
	}

	void showLogs(DealUpdateActModel actModel)
	{
		// The url is stored before the list is checked, so a null or empty log list still updates
		// it.
		url = actModel.getUrl();
		List<LogModel> listModels = actModel.getLog_list();
		if (listModels != null && listModels.size() > 0) {
			if (this.logListContainer.getVisibility() == View.GONE)
				this.logListContainer.setVisibility(View.VISIBLE);
			// Unlike the comment block, the count shown here is the size of the returned list, so
			// three logs show as "(3)".
			com.raltedex.zhongchou.util.ViewUtils2.setText2(commentCountView, "("
					+ listModels.size() + ")");
			// 最多显示前 5 条动态
			for (int i = 0; i < listModels.size(); i++) {
				View view = getActivity().getLayoutInflater().inflate(
						R.layout.item_frag_deal_down, null);

				com.raltedex.zhongchou.util.ViewUtils2.setText2(
						(TextView) view.findViewById(R.id.frag_dealdown_tv_user_name),
						listModels.get(i).getUser_name());
				com.raltedex.zhongchou.util.ViewUtils2.setText2(
						(TextView) view.findViewById(R.id.frag_dealdown_tv_content),
						listModels.get(i).getLog_info());
				com.raltedex.zhongchou.util.ViewUtils2.loadImage(
						(RoundImageViewTwo) view.findViewById(R.id.frag_dealdown_roundiv_head),
						listModels.get(i).getImage());

				// Rows are appended after any already in itemLayout; the return at index 4 ends
				// the loop after five rows.
				itemLayout.addView(view);

				if (i == 4)
					return;
			}
		} else {
			// A null or empty list hides the whole log container.
			this.logListContainer.setVisibility(View.GONE);
		}
	}

	private void initViews()
	{
		bindClickListeners();
		loadDynamics();
	}

	private void bindClickListeners()
	{
		logCountLayout.setOnClickListener(this);
		itemLayout.setOnClickListener(this);
	}

	private void loadDynamics()
	{
		if (!TextUtils.isEmpty(dealId)) {
			RequestModel model = new RequestModel();
			model.putUser();
			model.putAct("deal_update");
			model.put("id", dealId);
			model.put("p", "1");
			DealUpdateCallback requestCallBack = new DealUpdateCallback(this);
			RequestManager.getInstance().post(model, requestCallBack);
		}
	}

	private void openWebView()
	{
		if (!TextUtils.isEmpty(url)) {
			Intent intent = new Intent(getActivity(), ProjectDetailWebviewActivity.class);
			intent.putExtra("extra_url", url);
			startActivity(intent);
		}
	}

	public void setDealId(String dealId)
	{
		this.dealId = dealId;
	}

	@Override
	public void onClick(View v)
	{
		// The count header and the row area both open the same web page.
		switch (v.getId()) {
			case R.id.frag_dealdynamic_ll_loglistcount:
			case R.id.frag_dealdynamic_ll_item:
				this.openWebView();
				break;
			default:
				break;
		}
	}
}
