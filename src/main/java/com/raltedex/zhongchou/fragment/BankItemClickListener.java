/*
 * Opens ApplyWithdrawActivity for the tapped bank card, passing the card as a Serializable extra.
 * BankCardListFragment installs it only outside edit mode.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.ApplyWithdrawActivity;

import java.io.Serializable;

class BankItemClickListener implements AdapterView.OnItemClickListener
{
	final BankCardListFragment	fragment;

	BankItemClickListener(BankCardListFragment bankCardListFragment)
	{
		fragment = bankCardListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(fragment.getActivity(), ApplyWithdrawActivity.class);
		// The cast throws unless ItemBanks is Serializable, and the row id is used as the index
		// into banks.
		intent.putExtra("extra_select_bank", (Serializable) fragment.banks.get((int) id));
		fragment.startActivity(intent);
	}
}
