/*
 * List adapter for the right-hand withdrawal record list: each row shows a Refund_listModel's
 * title, formatted amount, request number, code info and creation time. It overrides the
 * BaseListAdapter bindItemView hook and uses the inherited inflater.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

/**
 * 提现记录右边
 * 
 */
public class PresentRecordRightAdapter extends
		BaseListAdapter<Refund_listModel> {

	public PresentRecordRightAdapter(List<Refund_listModel> datas,
			Activity activity) {
		super(datas, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			Refund_listModel model) {
		// Only a fresh row is inflated, with no parent, and a recycled row is bound again in
		// place.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_presentrecord_right,
					null);
		}

		// The five views are looked up on each call, with no holder kept on the row.
		TextView tv_presentrecord_right_title = ViewUtils3.findView(convertView,
				R.id.tv_presentrecord_right_title);
		TextView tv_presentrecord_right_format_amount = ViewUtils3.findView(convertView,
				R.id.tv_presentrecord_right_format_amount);
		TextView tv_presentrecord_right_requestNo = ViewUtils3.findView(convertView,
				R.id.tv_presentrecord_right_requestNo);
		TextView tv_presentrecord_right_code_info = ViewUtils3.findView(convertView,
				R.id.tv_presentrecord_right_code_info);
		TextView tv_create_time = ViewUtils3.findView(convertView,
				R.id.tv_create_time);
		// A null model leaves the recycled row's previous text in place.
		if (null != model) {
			ViewUtils2.setText2(tv_presentrecord_right_title, model.getTitle());
			ViewUtils2.setText2(tv_presentrecord_right_format_amount, model.getFormat_amount());
			ViewUtils2.setText2(tv_presentrecord_right_requestNo, model.getRequestNo());
			ViewUtils2.setText2(tv_presentrecord_right_code_info, model.getCode_info());
			ViewUtils2.setText2(tv_create_time, model.getCreate_time());
		}
		return convertView;
	}

}
