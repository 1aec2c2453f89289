/*
 * Shows the available recharge payment methods as rows with icon, name, optional description and a
 * check box, and tracks one selected row. The selection lives in selectedPosition and in each
 * item's isSelect flag. PayMethodClickListener updates both and redraws, while getSelectedItem
 * returns the item at the index. View lookups are cached in a PayMethodViewHolder kept as the
 * row's tag.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.SDImageCheckBox;
import com.raltedex.zhongchou.model.Uc_Incharge_ListModel;
import com.raltedex.zhongchou.util.ViewUtils2;

import java.util.List;

public class PayMethodAdapter extends BaseAdapter {
	List<Uc_Incharge_ListModel> items = null;

	private Activity activity = null;

	/**
	 * Starts at 0, so getSelectedItem returns the first item before any tap, even if no item is
	 * flagged selected.
	 */
	int selectedPosition = 0;

	public PayMethodAdapter(List<Uc_Incharge_ListModel> items,
			Activity activity) {
		this.items = items;
		this.activity = activity;

	}

	/**
	 * The bounds checks cover an index left over after setItems swaps in a shorter list; e.g.
	 * index 3 with 2 items returns null.
	 */
	public Uc_Incharge_ListModel getSelectedItem() {
		if (items != null && selectedPosition >= 0 && items.size() > 0
				&& selectedPosition < items.size()) {
			return items.get(selectedPosition);
		} else {
			return null;
		}
	}

	public void setItems(List<Uc_Incharge_ListModel> items) {
		// Null or empty lists are ignored, so the previous items stay shown; selectedPosition is
		// not reset by a new list.
		if (items != null && items.size() > 0) {
			this.items = items;
			notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		if (items != null) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns null past the end or when there are no items, and getView then leaves that row
		// unbound.
		if (items != null && position < items.size()) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PayMethodViewHolder holder;
		if (convertView == null) {
			holder = new PayMethodViewHolder();
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_lsv_pay_online_method, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.item_lsv_pay_online_method_img_method);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.item_lsv_pay_online_method_txt_method_name);
			holder.descriptionText = (TextView) convertView
					.findViewById(R.id.item_lsv_pay_online_method_txt_method_description);
			holder.checkBox = (SDImageCheckBox) convertView
					.findViewById(R.id.item_lsv_pay_online_method_check_select);
			// The holder saved as the tag lets recycled rows skip findViewById on later binds.
			convertView.setTag(holder);
		} else {
			holder = (PayMethodViewHolder) convertView.getTag();
		}
		Uc_Incharge_ListModel item = (Uc_Incharge_ListModel) getItem(position);
		if (item != null) {
			// Null fields leave the recycled row's previous icon or name in place; only the
			// description is hidden when missing.
			if (item.getLogo() != null) {
				ViewUtils2.loadImage(holder.icon, item.getLogo());
			}

			if (item.getClass_name() != null) {
				holder.nameText.setText(item.getName());
			}
			if (item.getDescription() != null
					&& item.getDescription().length() > 0) {
				holder.descriptionText.setText(item.getDescription());
				holder.descriptionText.setVisibility(View.VISIBLE);
			} else {
				holder.descriptionText.setVisibility(View.GONE);
			}
			// The check state mirrors the item's isSelect flag, which PayMethodClickListener
			// maintains.
			if (item.isSelect()) {
				holder.checkBox.setCheckState(true);
			} else {
				holder.checkBox.setCheckState(false);
			}

			if (item.isSelect()) {
				holder.checkBox.setCheckState(true);
			} else {
				holder.checkBox.setCheckState(false);
			}

			// A new handler per bind captures this row's position and holder.
			holder.checkBox.setOnClickListener(new PayMethodClickListener(
					this, position, holder));
		}
		return convertView;
	}

}
