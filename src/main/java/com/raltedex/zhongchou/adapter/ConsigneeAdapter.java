/*
 * Fills one row per consignee with name, province, city, labelled street address, zip code and
 * mobile number. Views are looked up on every bind. Texts are set only for a non-null model, so a
 * recycled row whose model is null keeps the previous row's text.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.ConsigneeModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class ConsigneeAdapter extends BaseListAdapter<ConsigneeModel> {

	public ConsigneeAdapter(List<ConsigneeModel> listModel, Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			ConsigneeModel itemModel) {
		// Only a missing convertView causes inflation; recycled rows reuse their existing view.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_list_act_consignee, null);
		}
		TextView item_consigness_tv_consignee = (TextView) ViewUtils3.find(
				convertView, R.id.item_consigness_tv_consignee);
		TextView item_consigness_tv_province = (TextView) ViewUtils3.find(
				convertView, R.id.item_consigness_tv_province);
		TextView item_consigness_tv_city = (TextView) ViewUtils3.find(
				convertView, R.id.item_consigness_tv_city);
		TextView item_consigness_tv_address = (TextView) ViewUtils3.find(
				convertView, R.id.item_consigness_tv_address);
		TextView item_consigness_tv_zip = (TextView) ViewUtils3.find(
				convertView, R.id.item_consigness_tv_zip);
		TextView item_consigness_tv_mobile = (TextView) ViewUtils3.find(
				convertView, R.id.item_consigness_tv_mobile);
		if (itemModel != null) {
			ViewUtils2.setText2(item_consigness_tv_consignee,
					itemModel.getConsignee());
			ViewUtils2.setText2(item_consigness_tv_province,
					itemModel.getProvince());
			ViewUtils2.setText2(item_consigness_tv_city,
					itemModel.getCity());
			// The address gets a label prefix followed by two spaces, e.g. "Road 1" shows as
			// "详细地址:  Road 1".
			ViewUtils2.setText2(item_consigness_tv_address,
					"详细地址:  "+itemModel.getAddress());
			ViewUtils2.setText2(item_consigness_tv_zip,
					itemModel.getZip());
			ViewUtils2.setText2(item_consigness_tv_mobile,
					itemModel.getMobile());
		}
		return convertView;
	}

}
