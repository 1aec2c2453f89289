/*
 * Shows the comment block of a project detail screen: a comment count plus up to five comment
 * rows. onCreateView inflates and injects the layout, binds clicks and, if an id was set, posts a
 * deal_comment request for page 1. CommentResponseCallback then calls showComments with the
 * result. setActId must therefore run before the view is created, because the id is read only at
 * that point. Clicking the count header or the row area opens CommentListActivity for the same id.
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

import com.raltedex.zhongchou.CommentListActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.model.Comment_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.CommentActModel;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

/**
 * 项目评论列表的封装，并显示在项目详情相应的位置
 * 
 */
public class DealCommentFragment extends BaseFragment implements View.OnClickListener
{
	@ViewInject(R.id.frag_dealdown_tv_comment_count)
	private TextView commentCountView = null;

	@ViewInject(R.id.frag_dealdown_tv_content)
	private TextView contentView = null;

	@ViewInject(R.id.frag_dealdown_tv_user_name)
	private TextView userNameView = null;

	@ViewInject(R.id.frag_dealdown_ll_item)
	private LinearLayout itemLayout = null;

	@ViewInject(R.id.frag_dealdown_ll_comment_count)
	private LinearLayout commentCountLayout = null;

	/**
	 * Project id used both for the comment request and for the comment list screen; while it is
	 * null or empty, no request is sent and clicks do nothing.
	 */
	private String actId = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = null;
		view = inflater.inflate(R.layout.frag_deal_down, container, false);
		// Injection must run before initViews, which binds listeners on the injected
		// layouts.
		ViewUtils.inject(this, view);
		initViews();
		return view;
	}

	/** 加载评论数据后设置评论模块的界面 */
	void showComments(CommentActModel actModel)
	{
		// The count comes from comment_count, not from the list size, so a value of 12 shows as
		// "(12)" even when fewer rows are returned.
		commentCountView.setText("(" + actModel.getComment_count() + ")");
		List<Comment_listModel> listModels = actModel.getComment_list();
		// A null list leaves the row area as it was, after the count has already been updated; an
		// empty list hides the row area.
		if (listModels != null) {
			if (listModels.size() > 0) {
				if (itemLayout.getVisibility() == View.GONE)
					itemLayout.setVisibility(View.VISIBLE);
			} else {
				itemLayout.setVisibility(View.GONE);
				return;
			}
			// 最多显示前 5 条评论
			for (int i = 0; i < listModels.size(); i++) {
				// Each row is inflated from its own layout with no parent, filled with name,
				// content and avatar, and then appended after any rows already in itemLayout.
				View view = getActivity().getLayoutInflater().inflate(
						R.layout.item_frag_deal_down, null);

				com.raltedex.zhongchou.util.ViewUtils2.setText2(
						(TextView) view.findViewById(R.id.frag_dealdown_tv_user_name),
						listModels.get(i).getUser_name());
				com.raltedex.zhongchou.util.ViewUtils2.setText2(
						(TextView) view.findViewById(R.id.frag_dealdown_tv_content),
						listModels.get(i).getContent());
				com.raltedex.zhongchou.util.ViewUtils2.loadImage(
						(RoundImageViewTwo) view.findViewById(R.id.frag_dealdown_roundiv_head),
						listModels.get(i).getImage());

				itemLayout.addView(view);

				// Returning at index 4 stops the loop after the fifth row, so a list of 8 adds
				// rows for indexes 0 to 4 only.
				if (i == 4)
					return;
			}
		}
	}

	private void initViews()
	{
		bindClickListeners();
		loadComments();
	}

	private void bindClickListeners()
	{
		commentCountLayout.setOnClickListener(this);
		itemLayout.setOnClickListener(this);
	}

	private void loadComments()
	{
		// Requests page 1 of the comments for actId, together with the user fields that putUser
		// adds.
		if (!TextUtils.isEmpty(actId)) {
			RequestModel model = new RequestModel();
			model.putUser();
			model.putAct("deal_comment");
			model.put("id", actId);
			model.put("p", "1");
			CommentResponseCallback requestCallBack = new CommentResponseCallback(this);
			RequestManager.getInstance().post(model, requestCallBack);
		}
	}

	private void openCommentList()
	{
		if (!TextUtils.isEmpty(actId)) {
			Intent intent = new Intent(getActivity(), CommentListActivity.class);
			intent.putExtra("act_comment_extra_id", actId);
			startActivity(intent);
		}
	}

	public void setActId(String actId)
	{
		this.actId = actId;
	}

	@Override
	public void onClick(View v)
	{
		// The count header and the row area lead to the same full comment list.
		switch (v.getId()) {
			case R.id.frag_dealdown_ll_comment_count:
			case R.id.frag_dealdown_ll_item:
				this.openCommentList();
				break;
			default:
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
