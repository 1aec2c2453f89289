/*
 * Shows one points-log row per LogListItemModel: the info text, the time, the score and two
 * markers whose colours show whether the score added or removed points.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class IntegralLogAdapter extends BaseListAdapter<LogListItemModel>
{

	
	public IntegralLogAdapter(List<LogListItemModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent, LogListItemModel model)
	{
		// This adapter inflates through the activity's layout inflater, not the inherited inflater
		// field.
		if(convertView ==null)
		{
			convertView = activity.getLayoutInflater().inflate(R.layout.item_integral_details_list, null);
		}

		TextView tv_log_info=ViewUtils3.findView(convertView, R.id.tv_log_info);
		TextView tv_log_time=ViewUtils3.findView(convertView, R.id.tv_log_time);
		TextView tv_score=ViewUtils3.findView(convertView, R.id.tv_score);
		TextView tv_add=ViewUtils3.findView(convertView, R.id.tv_add);
		TextView tv_reduce=ViewUtils3.findView(convertView, R.id.tv_reduce);
		if(model!=null)
		{
			ViewUtils2.setText2(tv_log_info, model.getLog_info());
			ViewUtils2.setText2(tv_log_time, model.getLog_time());
			ViewUtils2.setText2(tv_score, model.getScore());
			// The score string is parsed with 0 passed as the fallback. Only a value above 0 turns
			// tv_add black and tv_reduce grey. For "5" the add marker is black, and for "-3" or
			// "0" the reduce marker is black. Both colours are set on every bind, so a reused row
			// never keeps the previous row's highlight.
			double score=NumberParser.parseDouble(model.getScore(), 0);
			if(score>0)
			{
				tv_add.setTextColor(Color.parseColor("#000000"));
				tv_reduce.setTextColor(Color.parseColor("#ADADAD"));
			}
			else
			{tv_add.setTextColor(Color.parseColor("#ADADAD"));
				tv_reduce.setTextColor(Color.parseColor("#000000"));
			}
			
		}
		return convertView;
	}


}
