/*
 * Provides the third-party recharge screen. It receives a Uc_InchargeActModel in the "extra_model"
 * argument, and when the button is pressed it opens the model's dp_url in
 * ProjectDetailWebviewActivity with the typed amount filled in. readArguments runs first in init
 * because submitAmount depends on inchargeModel being set.
 */
package com.raltedex.zhongchou.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.raltedex.zhongchou.ProjectDetailWebviewActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.act.Uc_InchargeActModel;
import com.raltedex.zhongchou.util.ToastUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class ThirdPartyRechargeFragment extends BaseFragment implements
		View.OnClickListener {

	@ViewInject(R.id.et_money)
	private ClearEditText amountInput;
	@ViewInject(R.id.btn_withdraw)
	private Button withdrawButton;

	private Uc_InchargeActModel inchargeModel;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frag_uc_incharge_right,
				container, false);
		ViewUtils.inject(this, view);
		init();
		return view;
	}

	private void init() {
		readArguments();
		bindClickListener();
		initViews();
	}

	private void bindClickListener() {
		withdrawButton.setOnClickListener(this);
	}

	private void readArguments() {
		// getArguments() must hold a Serializable under extra_model; it is read once each time the
		// view is created.
		inchargeModel = (Uc_InchargeActModel) getArguments()
				.getSerializable("extra_model");
	}

	private void initViews() {

	}

	/**
	 * 提交金额
	 * 
	 */
	private void submitAmount() {
		String amount = amountInput.getText().toString();
		String dp_url = inchargeModel.getDp_url();
		if (TextUtils.isEmpty(dp_url)) {
			ToastUtils.show("第三方托管充值链接为空");
		} else {
			// Only a dp_url containing the placeholder parm_amt is opened, and replace swaps every
			// occurrence. For example, a dp_url ending in amt=parm_amt with input 100 ends in
			// amt=100. Without the placeholder the press does nothing, and an empty input puts an
			// empty string in its place.
			if (dp_url.contains("parm_amt")) {
				String urlStr = dp_url.replace("parm_amt", amount);
				Intent intent = new Intent(getActivity(),
						ProjectDetailWebviewActivity.class);
				intent.putExtra("extra_url", urlStr);
				intent.putExtra("extra_title", "充值");
				getActivity().startActivity(intent);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 提交充值
		case R.id.btn_withdraw:
			submitAmount();
			break;
		}
	}
}
