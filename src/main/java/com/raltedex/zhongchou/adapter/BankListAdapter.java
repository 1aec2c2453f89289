/*
 * Binds each bank entry to a row that shows only its name. A recycled row is reused when the list
 * view passes one in; otherwise the pop-up bank row layout is inflated. The list storage and the
 * activity come from BaseListAdapter.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.ItemBankList;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class BankListAdapter extends BaseListAdapter<ItemBankList> {

	public BankListAdapter(List<ItemBankList> list, Activity activity) {
		super(list, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			ItemBankList model) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.item_simple_pop_bank_list, null);
		}
		// The text is replaced on every bind, so a recycled row never keeps the previous bank's
		// name.
		TextView text_content = (TextView) ViewUtils3.findView(convertView,
				R.id.item_simple_pop_bank_list_txt_content);
		ViewUtils2.setText2(text_content, model.getName());
		return convertView;
	}

}
