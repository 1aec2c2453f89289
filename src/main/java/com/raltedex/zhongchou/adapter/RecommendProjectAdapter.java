/*
 * Shows recommended projects as rows with a check box, image and name; selection is handled by
 * ProjectItemClickListener on the whole row. The adapter holds the state that listener reads and
 * writes: the select callback, the list view for finding a row's check box by tag, the selected
 * id, and the same item list passed to the base class.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.RecommendProjectActEffective_deal_infoModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class RecommendProjectAdapter extends
		BaseListAdapter<RecommendProjectActEffective_deal_infoModel> {
	ItemSelectListener selectListener;
	ListView listView;
	/**
	 * Id of the last tapped project; null until the first tap.
	 */
	String selectedId;
	List<RecommendProjectActEffective_deal_infoModel> items2;

	public RecommendProjectAdapter(
			List<RecommendProjectActEffective_deal_infoModel> items,
			Activity activity, ListView listView) {
		super(items, activity);
		this.listView = listView;
		// The same list object as the base adapter's, kept so the click handler can clear flags on
		// items not currently shown.
		this.items2 = items;
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			RecommendProjectActEffective_deal_infoModel model) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_my_project, null);
		}
		final CheckBox cb_cb = (CheckBox) ViewUtils3.findView(convertView,
				R.id.item_my_project_cb_cb);
		ImageView iv_image = (ImageView) ViewUtils3.findView(convertView,
				R.id.item_my_project_iv_image);
		TextView tv_name = (TextView) ViewUtils3.findView(convertView,
				R.id.item_my_project_tv_name);
		if (model != null) {
			ViewUtils2.setText2(tv_name, model.getName());
			ViewUtils2.loadImage(iv_image, model.getImage());
		}

		// The check state comes from the model flag, so recycled rows show the right state.
		cb_cb.setChecked(model.isCheck());
		// Not clickable, so taps reach the row's handler, which keeps the flag and the box in
		// step.
		cb_cb.setClickable(false);
		// The id tag lets ProjectItemClickListener find this box with findViewWithTag when another
		// row is chosen.
		cb_cb.setTag(model.getId());
		convertView.setOnClickListener(new ProjectItemClickListener(this, model, cb_cb));
		return convertView;
	}

	public void setSelectListener(ItemSelectListener selectListener) {
		this.selectListener = selectListener;
	}
}
