/*
 * Dialog where the user types a contribution amount for a crowdfunding item and goes on to
 * payment. On confirm, the entered text is written into the item model as its price, formatted
 * price and total price, and the delivery fee is set to "0". The model is then sent to
 * PayCartActivity in the intent extra act_paycart_extra_model. Cancel only closes the dialog.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.PayCartActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.customview.ClearEditText;
import com.raltedex.zhongchou.model.Deal_item_listModel;

/**
 * 众筹投入
 */
public class DialogContribution extends Dialog {
	Deal_item_listModel mDeal_item_listModel;
	Context mContext;

	public DialogContribution(Context context,
			Deal_item_listModel deal_item_listModel) {
		super(context, R.style.MyDialog);
		this.mDeal_item_listModel = deal_item_listModel;
		this.mContext = context;
	}

	private void register() {
		// The views exist only after onCreate has set the layout, so register() is called from
		// there.
		final ClearEditText moneyEdit = (ClearEditText) findViewById(R.id.et_money);
		TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
		tvConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String money = moneyEdit.getText().toString();
				// The model passed to the constructor is changed in place, so the caller's object
				// also carries the new amount.
				mDeal_item_listModel.setPrice(money);
				mDeal_item_listModel.setPrice_format(money);
				mDeal_item_listModel.setDelivery_fee_format("0");
				mDeal_item_listModel.setTotal_price(money);
				Intent intent = new Intent(mContext, PayCartActivity.class);
				intent.putExtra("act_paycart_extra_model",
						mDeal_item_listModel);
				mContext.startActivity(intent);
				dismiss();
			}
		});
		TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_contribution);
		register();
	}
}
