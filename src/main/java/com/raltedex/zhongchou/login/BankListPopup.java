/*
 * Builds, in code, a white ListView of the given banks backed by BankListAdapter, and passes row
 * taps straight to the caller's listener.
 */
package com.raltedex.zhongchou.login;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.raltedex.zhongchou.adapter.BankListAdapter;
import com.raltedex.zhongchou.model.ItemBankList;

import java.util.List;

/**
 * Content of the bank picker popup: a list of bank names; a tapped row goes to the listener.
 */
public class BankListPopup {

	public static View createBankPopup(Activity activity, List<ItemBankList> banks,
			AdapterView.OnItemClickListener listener) {
		ListView listView = new ListView(activity);
		listView.setBackgroundColor(Color.WHITE);
		listView.setAdapter(new BankListAdapter(banks, activity));
		// The listener gets the tapped position; matching it to an entry of banks is up to the
		// caller.
		listView.setOnItemClickListener(listener);
		return listView;
	}
}
