/*
 * Shows each CityModel as a single text row with its name, using the same row layout and text view
 * id as ProvinceAdapter.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.CityModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class CityAdapter extends BaseListAdapter<CityModel>
{

	public CityAdapter(List<CityModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent, CityModel model)
	{
		// A passed-in view is reused as is, so only a missing one is inflated.
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_dialog_customer_consignee, null);
		}
		TextView tv_name = (TextView) ViewUtils3.findView(convertView, R.id.item_dialog_customer_tv);
		// A null model skips the text update, so a reused row keeps the previous city's name.
		if (model != null)
		{
			ViewUtils2.setText2(tv_name, model.getName());
		}
		return convertView;
	}

}
