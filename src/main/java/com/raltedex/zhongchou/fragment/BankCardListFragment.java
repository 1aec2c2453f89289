/*
 * Lists the user's withdrawal bank cards and lets them add or delete cards. Building the view
 * binds the clicks, attaches the adapter in normal mode and posts uc_carry_bank; LoadBanksCallback
 * then fills the shared banks list. In edit mode the adapter tracks a selection, which the delete
 * button sends as one comma-joined delete_bank request; the callback for that request reloads the
 * list. Outside edit mode, tapping a card opens the withdraw screen for it.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.AddBankCardActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.BankListAdapter2;
import com.raltedex.zhongchou.model.ItemBanks;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class BankCardListFragment extends BaseFragment implements View.OnClickListener
{
	// basic
	@ViewInject(R.id.rl_add_bankcard)
	private RelativeLayout addBankCardLayout;
	@ViewInject(R.id.list)
	private ListView bankListView;
	@ViewInject(R.id.ll_delete)
	private LinearLayout deleteLayout;
	@ViewInject(R.id.tv_delete)
	private TextView deleteTextView;

	// extra
	BankListAdapter2 adapter;
	/**
	 * Shared with LoadBanksCallback, which replaces its contents, and with BankItemClickListener,
	 * which reads it by row id.
	 */
	List<ItemBanks> banks = new ArrayList<ItemBanks>();

	// region 网络请求
	// 加载银行列表
	public void loadBanks()
	{
		// DeleteBanksCallback calls it again to reload after a delete.
		RequestModel recharge = new RequestModel();
		recharge.putAct("uc_carry_bank");
		recharge.putUser();
		LoadBanksCallback callBack = new LoadBanksCallback(this);
		RequestManager.getInstance().post(recharge, callBack);
	}

	// 删除选中的银行列表
	private void deleteSelectedBanks()
	{
		List<ItemBanks> selectedBanks = adapter.getSelectedBanks();
		// An empty selection only shows a toast and sends nothing, so buildDeleteRequest never
		// gets an empty list from here.
		if (selectedBanks.size() > 0)
		{
			RequestModel delete = buildDeleteRequest(selectedBanks);
			DeleteBanksCallback callBack = new DeleteBanksCallback(this);
			RequestManager.getInstance().post(delete, callBack);
		} else
		{
			ToastUtils.show("请选择要删除的银行卡!");
		}
	}

	private RequestModel buildDeleteRequest(List<ItemBanks> selectedBanks)
	{
		RequestModel delete = new RequestModel();
		delete.putActAndAct_2("uc_carry_bank", "delete_bank");
		delete.putUser();
		StringBuilder bank_ids = new StringBuilder();
		for (ItemBanks bank : selectedBanks)
		{
			bank_ids.append(bank.getId());
			bank_ids.append(",");
		}
		String s = bank_ids.toString();
		// Drops the trailing comma: ids 3 and 7 give "3,7," and then "3,7". At least one bank is
		// needed, since with none lastIndex is -1 and substring throws.
		int lastIndex = s.length() - 1;
		s = s.substring(0, lastIndex);
		delete.put("bank_ids", s);
		return delete;
	}

	// endregion

	private void initViews()
	{
		bindClickListeners();
		setupAdapter();
		// Runs after setupAdapter because LoadBanksCallback calls adapter.refreshItems.
		loadBanks();
	}

	private void bindClickListeners()
	{
		deleteTextView.setOnClickListener(this);
		addBankCardLayout.setOnClickListener(this);
	}

	private void setupAdapter()
	{
		adapter = new BankListAdapter2(banks, getActivity());
		bankListView.setAdapter(adapter);
		// Starts outside edit mode, which hides the delete bar and installs the item click
		// listener.
		setEditMode(false);
	}

	private void openAddBankCard()
	{
		Intent intent = new Intent(getActivity(), AddBankCardActivity.class);
		startActivityForResult(intent, 1);
	}

	public void setEditMode(boolean b)
	{
		if (b)
		{
			deleteLayout.setVisibility(View.VISIBLE);
			adapter.setEditMode(true);
			// While editing, tapping a row no longer opens the withdraw screen.
			bankListView.setOnItemClickListener(null);
			deleteTextView.setVisibility(View.VISIBLE);
		} else
		{
			deleteLayout.setVisibility(View.GONE);
			adapter.setEditMode(false);
			bankListView.setOnItemClickListener(new BankItemClickListener(this));
			deleteTextView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rl_add_bankcard:
			openAddBankCard();
			break;
		case R.id.tv_delete:
			deleteSelectedBanks();
			break;

		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View root = inflater.inflate(R.layout.frag_withdraw_normal, container, false);
		ViewUtils.inject(this, root);
		initViews();
		return root;
	}

}
