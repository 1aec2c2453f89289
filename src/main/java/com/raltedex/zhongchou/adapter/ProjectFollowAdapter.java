/*
 * List adapter for the project follow-investment list: each row shows an investor's avatar, name,
 * investment time, reason and amount, plus an optional level icon and investor type badge. It
 * overrides the BaseListAdapter bindItemView hook, reuses recycled rows and picks the badge
 * drawable from the model's is_investor value.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.model.ProjectFollowActEnquiry_info_listModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

/**
 * 项目跟投adapter
 */
public class ProjectFollowAdapter extends
		BaseListAdapter<ProjectFollowActEnquiry_info_listModel> {

	public ProjectFollowAdapter(List<ProjectFollowActEnquiry_info_listModel> datas,
			Activity activity) {
		super(datas, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			ProjectFollowActEnquiry_info_listModel model) {
		// Only a fresh row is inflated, with no parent, and a recycled row is rebound in place.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_project_follow,
					null);
		}
		RoundImageViewTwo item_project_follow_rivt_image = ViewUtils3.findView(convertView,
				R.id.item_project_follow_rivt_image);
		TextView item_project_follow_tv_to_vote_for = ViewUtils3.findView(convertView,
				R.id.item_project_follow_tv_to_vote_for);
		TextView item_project_follow_tv_recognition_for_time = ViewUtils3.findView(convertView,
				R.id.item_project_follow_tv_recognition_for_time);
		TextView item_project_follow_tv_reason = ViewUtils3.findView(convertView,
				R.id.item_project_follow_tv_reason);
		TextView item_project_follow_tv_to_vote_for_money = ViewUtils3.findView(convertView,
				R.id.item_project_follow_tv_to_vote_for_money);
		
		// Both icons are hidden before the model is read, so a recycled row with a null model
		// shows neither icon from an earlier item.
		ImageView iv_user_level_icon = ViewUtils3.findView(convertView, R.id.iv_user_level_icon);
		iv_user_level_icon.setVisibility(View.GONE);
		ImageView iv_type = ViewUtils3.findView(convertView, R.id.iv_type);
		iv_type.setVisibility(View.GONE);
		
		if (null != model) {
			ViewUtils2.loadImage(item_project_follow_rivt_image, model.getImage());
			ViewUtils2.setText2(item_project_follow_tv_to_vote_for, model.getUser_name());
			// Fixed prefixes and suffixes are added here. For example, a money value of "500" is
			// shown as "500元".
			ViewUtils2.setText2(item_project_follow_tv_recognition_for_time, "认投时间:"+model.getCreate_time());
			ViewUtils2.setText2(item_project_follow_tv_reason, model.getInvestment_reason());
			ViewUtils2.setText2(item_project_follow_tv_to_vote_for_money, model.getMoney()+"元");
			
			// The level icon is shown and loaded only when its URL is non-empty.
			if(!TextUtils.isEmpty(model.getUser_level_icon())){
				iv_user_level_icon.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage(iv_user_level_icon, model.getUser_level_icon());
			}else{
				iv_user_level_icon.setVisibility(View.GONE);
			}
			
			// A value of 1 or 2 picks the matching investor type drawable. Any other value, such
			// as 0, hides the badge.
			switch (model.getIs_investor()) {
			case 1:
				iv_type.setVisibility(View.VISIBLE);
				iv_type.setImageDrawable(activity.getResources().getDrawable(R.drawable.investor_type_icon_1));
				break;
			case 2:
				iv_type.setVisibility(View.VISIBLE);
				iv_type.setImageDrawable(activity.getResources().getDrawable(R.drawable.investor_type_icon_2));
				break;

			default:
				iv_type.setVisibility(View.GONE);
				break;
			}
		}
		return convertView;
	}

}
