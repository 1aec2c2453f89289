/*
 * Binds a project's reward rows: price, description and repayment day, an optional delivery fee,
 * user limit and share fee, and a strip of thumbnails. Edit opens ReturnEditActivity through
 * ReturnEditClickListener. Delete runs through DeleteClickListener to showDeleteConfirm, then
 * ConfirmDeleteListener to deleteProject, whose DeleteProjectCallback reloads the host on status
 * 1. Views are recycled, so each bind makes the image strip visible, empties it and refills it.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.ImageModel;
import com.raltedex.zhongchou.model.Project_itemModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class ReturnSettingAdapter extends BaseListAdapter<Project_itemModel> {

	public ReturnSettingAdapter(List<Project_itemModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			Project_itemModel itemModel) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_returnsetting, null);
		}
		TextView tv_item_price = (TextView) ViewUtils3.find(convertView,
				R.id.tv_item_price);
		TextView tv_item_description = (TextView) ViewUtils3.find(convertView,
				R.id.tv_item_description);
		TextView tv_item_delivery_fee = (TextView) ViewUtils3.find(convertView,
				R.id.tv_item_delivery_fee);
		TextView tv_item_limit_user = (TextView) ViewUtils3.find(convertView,
				R.id.tv_item_limit_user);
		TextView tv_item_share_fee = (TextView) ViewUtils3.find(convertView,
				R.id.tv_item_share_fee);
		TextView tv_item_repaid_day = (TextView) ViewUtils3.find(convertView,
				R.id.tv_item_repaid_day);
		LinearLayout ll_item_delivery_fee = (LinearLayout) ViewUtils3.find(
				convertView, R.id.ll_item_delivery_fee);
		LinearLayout ll_item_limit_user = (LinearLayout) ViewUtils3.find(convertView,
				R.id.ll_item_limit_user);
		LinearLayout ll_item_share_fee = (LinearLayout) ViewUtils3.find(
				convertView, R.id.ll_item_share_fee);
		LinearLayout ll_change = (LinearLayout) ViewUtils3.find(convertView,
				R.id.ll_item_change);
		LinearLayout ll_images = (LinearLayout) ViewUtils3.find(convertView,
				R.id.ll_images);
		// Reset first, because an earlier bind of this recycled view may have hidden the strip
		// when its item had no images.
		ll_images.setVisibility(android.view.View.VISIBLE);
		TextView tv_delete = (TextView) ViewUtils3.find(convertView, R.id.tv_delete);
		if (itemModel != null) {
			ViewUtils2.setText2(tv_item_price,itemModel.getPrice());
			ViewUtils2.setText2(tv_item_description,itemModel.getDescription());
			ViewUtils2.setText2(tv_item_repaid_day,itemModel.getRepaid_day());
			// For each optional row, flag 1 shows and fills it and 0 hides it; any other value
			// leaves the visibility the recycled view already had.
			if (itemModel.getIs_delivery() == 1) {
				ll_item_delivery_fee.setVisibility(android.view.View.VISIBLE);
				ViewUtils2.setText2(tv_item_delivery_fee,itemModel.getDelivery_fee());
			} else if (itemModel.getIs_delivery() == 0){
				ll_item_delivery_fee.setVisibility(android.view.View.GONE);
			}
			if (itemModel.getIs_limit_user() == 1) {
				ll_item_limit_user.setVisibility(android.view.View.VISIBLE);
				ViewUtils2.setText2(tv_item_limit_user,itemModel.getLimit_user());
			} else if (itemModel.getIs_limit_user() == 0){
				ll_item_limit_user.setVisibility(android.view.View.GONE);
			}
			if (itemModel.getIs_share() == 1) {
				ll_item_share_fee.setVisibility(android.view.View.VISIBLE);
				ViewUtils2.setText2(tv_item_share_fee,itemModel.getShare_fee());
			} else if (itemModel.getIs_share() == 0) {
				ll_item_share_fee.setVisibility(android.view.View.GONE);
			}
			// Clearing old thumbnails first keeps them from piling up when a recycled row is bound
			// again.
			ll_images.removeAllViews();
			List<ImageModel> listImageModel = itemModel.getImages_list();
			if (listImageModel != null && listImageModel.size() > 0) {
				for (int i = 0; i < listImageModel.size(); i++) {
					ImageView image = new ImageView(activity);
					image.setScaleType(ImageView.ScaleType.FIT_XY);
					// Width 0 with weight 1 makes every slot share the strip width equally; the
					// height is 60 dp converted to pixels.
					android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							0, DensityUtils.dp2px(activity, 60),
							1);
					// Only slots after the first get a 5 dp left gap, so the gaps fall between
					// images and not at the strip's edge.
					if (i > 0) {
						lp.setMargins(DensityUtils.dp2px(activity,
								5), 0, 0, 0);
					}
					image.setLayoutParams(lp);
					ll_images.addView(image);
					ViewUtils2.loadImage(image,listImageModel.get(i).getImage());
				}
				// Pads the strip to four equal slots: 1 image adds fillers for i = 2, 3, 4 and 2
				// images add i = 3, 4. With four or more images nothing is added, and the real
				// images share the width.
				if (listImageModel.size() < 4 && listImageModel.size() > 0) {
					for (int i = listImageModel.size() + 1; i <= 4; i++) {
						ImageView image = new ImageView(activity);
						image.setScaleType(ImageView.ScaleType.FIT_XY);
						android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								0, DensityUtils.dp2px(activity, 60),
								1);
						// Here i is at least 2, so every filler gets the left gap.
						if (i > 0) {
							lp.setMargins(DensityUtils.dp2px(activity,
									5), 0, 0, 0);
						}
						image.setLayoutParams(lp);
						ll_images.addView(image);
						// INVISIBLE rather than GONE, so fillers still take their share of width
						// and each real thumbnail keeps a quarter of the strip.
						image.setVisibility(android.view.View.INVISIBLE);
					}
				}

			} else {
				// An item with no images hides the whole strip.
				ll_images.setVisibility(android.view.View.GONE);
			}
		}
		// 修改
		ll_change.setOnClickListener(new ReturnEditClickListener(this, itemModel));
		// 删除
		tv_delete.setOnClickListener(new DeleteClickListener(this, itemModel));

		return convertView;

	}
	/** 删除项目的确认提示窗口 */
	void showDeleteConfirm(Project_itemModel itemModel) {
		// Both listeners are built per call, and the confirm listener carries the tapped item, so
		// the dialog deletes exactly that row.
		android.content.DialogInterface.OnClickListener sure = new 
				ConfirmDeleteListener(this, itemModel);

		android.content.DialogInterface.OnClickListener cancel = new
				CancelDeleteListener(this);

		DialogUtils.createConfirmDialog("确认删除吗？", null, sure, cancel,
				"确定", "取消").show();
	}

	/** 执行删除项目的网络请求 */
	protected void deleteProject(Project_itemModel itemModel) {
		RequestModel model = new RequestModel();
		// Sends act "project_item" with sub-act "delete", the user fields, the item id and its
		// deal id.
		model.putActAndAct_2("project_item", "delete");
		model.putUser();
		model.put("id", itemModel.getId());
		model.put("deal_id", itemModel.getDeal_id());
		DeleteProjectCallback handler = new DeleteProjectCallback(this);
		RequestManager.getInstance().post(model, handler);
	}

}
