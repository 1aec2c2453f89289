/*
 * Part of the stand-in for the drop-down tabs (com.example.view), a library no registry serves: the rows of
 * ViewMiddle's and ViewRight's lists, one line of text each; the selected row is blue on its own background.
 */
package com.example.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class TextAdapter extends BaseAdapter {

	private static final int TEXT_NORMAL = 0xff333333;
	private static final int TEXT_SELECTED = 0xff1e88e5;

	private final Context context;
	private final int normalBackground;
	private final int selectedBackground;
	private final List<String> items = new ArrayList<String>();
	private int selectedPosition = -1;

	TextAdapter(Context context, int normalBackground, int selectedBackground) {
		this.context = context;
		this.normalBackground = normalBackground;
		this.selectedBackground = selectedBackground;
	}

	void setItems(List<String> items) {
		this.items.clear();
		if (items != null) {
			this.items.addAll(items);
		}
		notifyDataSetChanged();
	}

	void setSelectedPosition(int position) {
		selectedPosition = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(context);
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
					context.getResources().getDisplayMetrics());
			row.setPadding(padding, padding, padding, padding);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
		}
		boolean selected = position == selectedPosition;
		row.setText(items.get(position));
		row.setTextColor(selected ? TEXT_SELECTED : TEXT_NORMAL);
		row.setBackgroundColor(selected ? selectedBackground : normalBackground);
		return row;
	}
}
