/*
 * Stand-in for the drop-down tabs' one-level list (com.example.view.ViewRight), a library no registry serves:
 * labels with a value each (setItemsVaule, as the callers spell it). Tapping a label selects it and reports
 * (value, label) to the listener. fillItems() builds the list once the data is set.
 */
package com.example.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.Arrays;

public class ViewRight extends FrameLayout {

	private final ListView list;
	private final TextAdapter adapter;
	private String[] items = new String[0];
	private String[] itemsValue = new String[0];
	private String showText = "";
	private OnValueSelectListener listener;

	public ViewRight(Context context) {
		super(context);
		setBackgroundColor(0xffffffff);
		adapter = new TextAdapter(context, 0xffffffff, 0xffe3f2fd);
		list = new ListView(context);
		list.setAdapter(adapter);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				select(position);
				if (listener != null) {
					listener.onSelect(itemsValue[position], items[position]);
				}
			}
		});
	}

	public void setItems(String[] items) {
		this.items = items;
	}

	public void setItemsVaule(String[] itemsValue) {
		this.itemsValue = itemsValue;
	}

	/** Fills the list from the labels set and selects the first. */
	public void fillItems() {
		adapter.setItems(Arrays.asList(items));
		select(0);
	}

	/** The selected label, for the tab. */
	public String getShowText() {
		return showText;
	}

	public void setOnSelectListener(OnValueSelectListener listener) {
		this.listener = listener;
	}

	private void select(int position) {
		adapter.setSelectedPosition(position);
		showText = position < items.length ? items[position] : "";
	}

	/** At most 60% of the screen tall, so the page stays in sight below the drop-down. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int max = metrics.heightPixels * 3 / 5;
		int size = MeasureSpec.getSize(heightMeasureSpec);
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size > max) {
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
