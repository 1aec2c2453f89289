/*
 * Shows each category's name in one grid cell, inflating a cell only when no recycled view is
 * passed in.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Cate_ListModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class CateGridAdapter extends BaseListAdapter<Cate_ListModel>{

	public CateGridAdapter(List<Cate_ListModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			Cate_ListModel itemModel) {
		if (convertView == null) {
			// The cell is inflated with no parent, so its root layout parameters are not applied
			// from a parent.
			convertView = inflater.inflate(R.layout.item_search_gridview,
					null);
		}
		TextView tv_text = (TextView) ViewUtils3.find(convertView,
				R.id.tv_text);
		ViewUtils2.setText2(tv_text, itemModel.getName());
		
		return convertView;
	}

}
