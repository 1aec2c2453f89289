/*
 * Base adapter that owns the item list, the inflater and the host activity, and passes each row's
 * binding to bindItemView along with the model for that position. getView resolves the model
 * through getItem, which returns null rather than throwing for a position past the end, and
 * refreshItems swaps the list and then notifies observers.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected List<T> items = new ArrayList<T>();
	protected LayoutInflater inflater = null;
	protected Activity activity = null;

	/**
	 * A null list leaves the empty ArrayList in place, so items is not null after construction; a
	 * non-null list is kept by reference.
	 */
	public BaseListAdapter(List<T> listModel, Activity activity) {
		if (listModel != null) {
			items = listModel;
		}
		this.activity = activity;
		// The inflater comes from the application context, not from the activity.
		inflater = LayoutInflater.from(App.getInstance());
	}

	public abstract View bindItemView(int position, View convertView,
			ViewGroup parent, T itemModel);

	/**
	 * set items
	 */
	public void setItems(List<T> items) {
		if (items != null) {
			this.items = items;
		} else {
			this.items = new ArrayList<T>();
		}
	}

	/**
	 * load new data
	 */
	public void loadItems(List<T> currentItems, List<T> items, boolean isClearData) {
		// With isClearData false the target is emptied first and an empty result shows a toast;
		// with true, new items are appended and an empty result is silent. E.g. false, [x] and
		// [a,b] give [a,b].
		if (!isClearData) {
			currentItems.clear();
		}
		if (items != null && items.size() > 0) {
			currentItems.addAll(items);
		} else {
			if (!isClearData) {
				ToastUtils.show("未找到数据!");
			}
		}
		refreshItems(currentItems);
	}
	public List<T> getItems() {
		return items;
	}

	/**
	 * refresh data
	 */
	public void refreshItems(List<T> items) {
		setItems(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		// The size checks turn an out-of-range position into null instead of an
		// IndexOutOfBoundsException.
		if (items != null && items.size() > 0 && items.size() > position) {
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
		return bindItemView(position, convertView, parent,
				getItem(position));
	}

}
