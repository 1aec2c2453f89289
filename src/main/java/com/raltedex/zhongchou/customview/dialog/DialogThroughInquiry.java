/*
 * Shows two texts from one investor application, the investment reason and how the funding helps,
 * with confirm and cancel buttons that forward to listeners held by BaseDialogCus. The constructor
 * sets the layout, and the overridden init binds the texts and the buttons after the base init has
 * run.
 */
package com.raltedex.zhongchou.customview.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Apply_list_investor_listModel;
import com.raltedex.zhongchou.util.ViewUtils2;

public class DialogThroughInquiry extends BaseDialogCus {
	private Apply_list_investor_listModel mApply_list_investor_listModel;

	public DialogThroughInquiry(Context context,
			Apply_list_investor_listModel apply_list_investor_listModel) {
		super(context);
		mApply_list_investor_listModel = apply_list_investor_listModel;
		setContentView(R.layout.dialog_through_inquiry);
	}

	/**
	 * Neither button closes the dialog here; each only calls its listener, and does nothing when
	 * that listener is unset.
	 */
	private void register() {
		TextView tvInvestmentReason = (TextView) findViewById(R.id.tv_investment_reason);
		TextView tvFunding = (TextView) findViewById(R.id.tv_funding_to_help);
		TextView tvConfirm = (TextView) findViewById(R.id.tv_confirm);
		tvConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mOnConfirmListener != null) {
					mOnConfirmListener.onConfirmListener();
				}
			}
		});
		TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (mOnCancelsListener != null) {
					mOnCancelsListener.onCancelListener();
				}
			}
		});

		// Reads the model passed to the constructor, so that model must not be null.
		ViewUtils2.setText2(tvInvestmentReason,
				mApply_list_investor_listModel.getInvestment_reason());
		ViewUtils2.setText2(tvFunding,
				mApply_list_investor_listModel.getFunding_to_help());

	}

	@Override
	protected void init() {
		super.init();
		register();

	}

}
