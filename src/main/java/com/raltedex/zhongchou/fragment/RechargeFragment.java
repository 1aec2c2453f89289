/*
 * Provides the recharge screen. On creation it loads the available payment methods through
 * uc_incharge, and the recharge button sends the typed amount with the selected method's id
 * through uc_save_incharge. InchargeListCallback calls showPaymentList to fill the list, and
 * SaveInchargeCallback handles the submit response. checkInput must run before the submit reads
 * amount, because checkInput is what stores that field.
 */
package com.raltedex.zhongchou.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.adapter.PayMethodAdapter;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.Uc_Incharge_ListModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.DensityUtils;
import com.raltedex.zhongchou.util.DisplayUtils;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class RechargeFragment extends BaseFragment implements View.OnClickListener {

	@ViewInject(R.id.et_money_recharge)
	private ClearEditText amountInput;
	@ViewInject(R.id.btn_recharge)
	private Button rechargeButton;
	@ViewInject(R.id.list)
	private ListView paymentListView;

	/**
	 * The adapter starts with this empty list; later lists reach it through setItems.
	 */
	private List<Uc_Incharge_ListModel> paymentList = new ArrayList<Uc_Incharge_ListModel>();
	private PayMethodAdapter paymentAdapter;
	private String amount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_uc_inchage_left, container,
				false);
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	private void init() {
		bindClickListener();
		initPaymentList();
		// This runs last so that paymentAdapter exists before any response reaches
		// showPaymentList.
		loadPaymentList();
	}

	private void bindClickListener() {
		rechargeButton.setOnClickListener(this);
	}

	private void initPaymentList() {
		paymentAdapter = new PayMethodAdapter(paymentList, getActivity());
		paymentListView.setAdapter(paymentAdapter);
	}

	private void loadPaymentList() {
		RequestModel model = new RequestModel();
		model.putUser();
		model.putAct("uc_incharge");
		InchargeListCallback callback = new InchargeListCallback(this);
		RequestManager.getInstance().post(model, callback);
	}

	private void submitRecharge() {
		if (checkInput()) {
			RequestModel model = new RequestModel();
			model.putUser();
			model.putAct("uc_save_incharge");
			// getSelectedItem is non-null here because checkInput has already rejected a missing
			// selection.
			model.put("payment", getSelectedItem().getId());
			model.put("money", amount);
			SaveInchargeCallback callback = new SaveInchargeCallback(this);
			RequestManager.getInstance().post(model, callback);
		}
	}

	/**
	 * The checks run in order. An empty amount marks the field with an error and opens the
	 * keyboard; otherwise a missing payment method shows a toast. The method returns true only
	 * when both checks pass, and the amount is not checked beyond being non-empty.
	 */
	private boolean checkInput() {
		boolean result = false;
		amount = amountInput.getText().toString();
		if (TextUtils.isEmpty(amount)) {
			DensityUtils.showInputError(getActivity(), amountInput, "请输入充值金额!");
			DisplayUtils.showSoftInput2(getActivity(), amountInput, true);
		} else if (getSelectedItem() == null) {
			ToastUtils.show("请选择支付方式!");
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * The parameter hides the field of the same name, so the server's list is the one that gets
	 * its first entry pre-selected and is handed to the adapter. A null list changes nothing.
	 */
	public void showPaymentList(List<Uc_Incharge_ListModel> paymentList) {
		if (paymentList != null) {
			if (paymentList.size() > 0) {
				paymentList.get(0).setSelect(true);
			}
			paymentAdapter.setItems(paymentList);
		}
	}

	public Uc_Incharge_ListModel getSelectedItem() {
		return paymentAdapter.getSelectedItem();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 充值
		case R.id.btn_recharge:
			submitRecharge();
			break;
		}
	}
}
