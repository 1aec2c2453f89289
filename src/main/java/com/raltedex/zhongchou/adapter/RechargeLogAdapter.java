/*
 * Adapter for the recharge log list, built directly on BaseAdapter. Each row shows a
 * LogListItemModel's log text, time and money, and colours the add and reduce labels by the sign
 * of the money. Row views are cached in a RechargeLogViewHolder stored as the row tag, and
 * setDataList swaps in a new list and refreshes the view.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.util.NumberParser;

import java.util.List;

/**
 * 充值记录
 *
 */
public class RechargeLogAdapter extends BaseAdapter {
	/**
	 * Backing rows; may be null, and then getCount reports 0.
	 */
	private List<LogListItemModel> dataList = null;
	/**
	 * Provides the layout inflater for new rows.
	 */
	private Activity activity = null;

	public RechargeLogAdapter(List<LogListItemModel> dataList, Activity activity) {
		this.dataList = dataList;
		this.activity = activity;		
	}

	/**
	 * A null or empty list is ignored, so the adapter keeps showing its previous rows and no
	 * refresh is sent.
	 */
	public void setDataList(List<LogListItemModel> dataList) {
		if (dataList != null && dataList.size() > 0) {
			this.dataList = dataList;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return (dataList != null ? dataList.size() : 0);
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions at or past the end, and a null list, give null; getView then
		// skips binding.
		return (dataList != null && position < dataList.size()) ? dataList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeLogViewHolder holder = null;
		// A new row is inflated once, its views are looked up and stored in a holder set as the
		// tag. A recycled row reads that holder back.
		if (convertView == null) {
			holder = new RechargeLogViewHolder();
			convertView = activity.getLayoutInflater().inflate(R.layout.item_lsv_recharge_log, null);
			holder.logType = (TextView) convertView.findViewById(R.id.item_lsv_recharge_log_txt_log_type);
			holder.logTime = (TextView) convertView.findViewById(R.id.item_lsv_recharge_log_txt_log_time);
			holder.logMoney = (TextView) convertView.findViewById(R.id.item_lsv_recharge_log_txt_log_money);
			holder.lockOrWithdrawMoney = (TextView) convertView.findViewById(R.id.item_lsv_recharge_log_txt_lock_or_withdraw_money);
			holder.addText = (TextView) convertView.findViewById(R.id.item_lsv_recharge_log_txt_add);
			holder.reduceText = (TextView) convertView.findViewById(R.id.item_lsv_recharge_log_txt_reduce);
			
			convertView.setTag(holder);
		} else {
			holder = (RechargeLogViewHolder) convertView.getTag();
		}
		
		LogListItemModel logListItemModel = (LogListItemModel) getItem(position);
		if (logListItemModel != null) {
			// Each missing field falls back to the text "加载中" instead of being left blank.
			if (logListItemModel.getLog_info() != null)
				holder.logType.setText(logListItemModel.getLog_info());
			else
				holder.logType.setText("加载中");
			
			if (logListItemModel.getLog_time() != null)
				holder.logTime.setText(logListItemModel.getLog_time());
			else
				holder.logTime.setText("加载中");
			
			if (logListItemModel.getMoney() != null)
				holder.logMoney.setText(logListItemModel.getMoney());
			else
				holder.logMoney.setText("加载中");
			
			// The money is parsed with 0.0 as the fallback. For example, "100.00" gives 100.0 > 0,
			// so the add label is black and the reduce label grey. "-20.5" or 0 gives a value ≤ 0,
			// so the colours swap and the reduce label is black.
			double money = NumberParser.parseDouble(logListItemModel.getMoney(), 0.0);
			if (money > 0) {
				holder.addText.setTextColor(Color.parseColor("#000000"));
				holder.reduceText.setTextColor(Color.parseColor("#ADADAD"));
			} else {
				holder.addText.setTextColor(Color.parseColor("#ADADAD"));
				holder.reduceText.setTextColor(Color.parseColor("#000000"));				
			}
		}
		
		return convertView;
	}

}
