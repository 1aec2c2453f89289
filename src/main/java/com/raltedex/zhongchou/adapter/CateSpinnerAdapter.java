/*
 * Shows each Cate_ListModel as one spinner row holding only its name, reusing the row view the
 * list passes back when there is one.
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

public class CateSpinnerAdapter extends BaseListAdapter<Cate_ListModel>
{

	public CateSpinnerAdapter(List<Cate_ListModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent, Cate_ListModel model)
	{
		// Inflation happens only when no view is passed in; the name is still written on every
		// call.
		if(convertView==null){
			convertView = inflater.inflate(R.layout.item_iteminformationspinner_spinner, null);
		}
		TextView tv_name = ViewUtils3.findView(convertView, R.id.tv_name);
		// With a null model the name is not set, so a reused row keeps the text it showed before.
		if(model!=null)
		{
			ViewUtils2.setText2(tv_name, model.getName());
		}
		return convertView;
	}

}
