/*
 * Search suggestions taken from a comma-separated history string, stored in the SharedPreferences
 * file "search_history" under a key of the same name. loadHistory splits that string into entries.
 * filter narrows them by case-insensitive substring match, capped at maxCount. getView shows each
 * match and tags its add button with the data before wiring it to the caller's listener.
 * filteredItems points either at historyItems itself or at a new list made by filter, so clearing
 * the history also empties the unfiltered view.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.act.SearchAutoData;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SearchAutoAdapter extends BaseAdapter {

	private Context context;
	private List<SearchAutoData> filteredItems;
	private ArrayList<SearchAutoData> historyItems;
	private final Object lock = new Object();
	private View.OnClickListener clickListener;
	/**
	 * Limit on filter results; the constructor replaces the default 5, and a value of 0 or less
	 * turns the limit off.
	 */
	private int maxCount = 5;

	public SearchAutoAdapter(Context context, int count,View.OnClickListener clickListener) {
		super();
		this.context = context;
		this.maxCount = count;
		this.clickListener = clickListener;
		loadHistory();
		this.filteredItems = this.historyItems;
		
	}
	
	/**
	 * 加载历史记录
	 */
	public void loadHistory(){
		SharedPreferences sharedPreferences = context.getSharedPreferences("search_history", Context.MODE_PRIVATE);
		String jsonString = sharedPreferences.getString("search_history", "");
		historyItems = new ArrayList<SearchAutoData>();
		// StringTokenizer skips empty tokens, so "a,,b" yields two entries and an empty stored
		// string yields an empty history.
		StringTokenizer tokenizer = new StringTokenizer(jsonString, ",");
		while(tokenizer.hasMoreTokens()){
			historyItems.add(new SearchAutoData().setContent(tokenizer.nextToken()));
		}
	}
	
	/**
	 * 重新加载历史记录并显示全部
	 */
	public void refreshData(){
		loadHistory();
		this.filteredItems = this.historyItems;
		notifyDataSetChanged();
	}
	
	/**
	 * 清空历史记录
	 */
	public void clearData(){
		// Only the in-memory list is cleared; the stored preference string stays, so a later
		// loadHistory or refreshData brings the entries back.
		this.historyItems.clear();
		this.filteredItems = this.historyItems;
	}
	
	/**
	 * 筛选数据
	 */
	public void filter(CharSequence filter){
		if(filter == null || filter.length() == 0){
			synchronized (lock) {
				this.filteredItems = this.historyItems;
			}
		}else{
			// Both the input and each entry are lowercased, so "AB" matches "xaby"; a match may
			// sit anywhere in the entry, not only at its start.
			String prefixString = filter.toString().toLowerCase();
			int count = historyItems.size();
			
			ArrayList<SearchAutoData> newItems = new ArrayList<SearchAutoData>(count);
			
			// The loop stops as soon as maxCount matches are collected; e.g. with maxCount 5 it
			// ends at the fifth match.
			for (int i = 0; i < count; i++) {
				final String orginal = historyItems.get(i).getContent().toLowerCase();
				// 包含
				if(orginal.contains(prefixString)){
					// The lowercased form is stored, so filtered suggestions show in lowercase.
					newItems.add(new SearchAutoData().setContent(orginal));
				}
				// 达到指定数目
				if(maxCount > 0 && newItems.size() > maxCount - 1) break;
			}
			this.filteredItems = newItems;
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return filteredItems == null ? 0 : filteredItems.size();
	}

	@Override
	public Object getItem(int position) {
		return filteredItems == null ? 0 : filteredItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		AutoSearchViewHolder holder = null;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_auto_seach_list, parent, false);
			holder = new AutoSearchViewHolder(this);
			holder.contentView = (TextView) convertView.findViewById(R.id.auto_content);
			holder.addView = (TextView) convertView.findViewById(R.id.auto_add);
			holder.imageView = (TextView) convertView.findViewById(R.id.auto_image);
			// The holder is stored as the row's tag, so recycled rows skip the findViewById
			// lookups.
			convertView.setTag(holder);
			
		}else{
			holder = (AutoSearchViewHolder) convertView.getTag();
		}
		// Reads filteredItems directly; positions stay below its size because getCount reports
		// that size.
		SearchAutoData data = filteredItems.get(position);
		holder.contentView.setText(data.getContent());
		// The add button carries the row's SearchAutoData as its tag, so the shared click listener
		// can tell which suggestion was tapped.
		holder.addView.setTag(data);
		holder.addView.setOnClickListener(clickListener);
		
		return convertView;
	}
	
	
	
}
