/*
 * Shows one account order passed in the launching intent and embeds the payment fragment that fits
 * it. onCreate injects the views, then init reads the order, sets the title and binds the order in
 * that order, because bindOrder needs the model. A trustee order (is_tg 1) gets a
 * TrusteePayFragment, and any other order gets a PayCartFragment; each fragment is given the same
 * order model.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.fragment.PayCartFragment;
import com.raltedex.zhongchou.fragment.TrusteePayFragment;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class OrderPayActivity extends BaseActivity
{
	@ViewInject(R.id.act_orderpayment_title)
	private SDSimpleTitleView titleView;

	@ViewInject(R.id.act_orderpayment_tv_deal_name)
	private TextView dealNameText;
	@ViewInject(R.id.act_orderpayment_tv_total_price)
	private TextView totalPriceText;
	@ViewInject(R.id.act_orderpayment_tv_order_status)
	private TextView orderStatusText;
	@ViewInject(R.id.act_orderpayment_tv_pay_time)
	private TextView payTimeText;

	private Uc_accountActOrder_listModel orderModel;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_order_payment);
		ViewUtils.inject(this);
		init();
	}

	private void init()
	{
		readOrder();
		initTitle();
		bindOrder();
	}

	private void initTitle()
	{
		titleView.setTitle("订单支付");

		titleView.setLeftLinearLayout(new OrderPayBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void readOrder()
	{
		// Reads the serialized order stored under act_orderpay_extra_model; a missing key leaves
		// orderModel null, and bindOrder then fills nothing.
		orderModel = (Uc_accountActOrder_listModel) getIntent().getExtras().getSerializable("act_orderpay_extra_model");
	}

	private void bindOrder()
	{
		if (orderModel != null)
		{
			ViewUtils2.setText2(dealNameText, orderModel.getDeal_name());
			ViewUtils2.setText2(totalPriceText, new StringBuilder().append(orderModel.getTotal_price()).toString());

			final int orderStatus = orderModel.getOrder_status();
			final double creditPay = orderModel.getCredit_pay();
			// Status codes 0 to 3 each set a fixed message; any other value leaves the status text
			// as the layout defines it.
			switch (orderStatus)
			{
			case 0:
				orderStatusText.setText("支付未完成");

				// For an unpaid order that was partly paid from balance, the message adds the
				// amount; for example, a credit_pay of 50 gives the unpaid text followed by 50.0.
				if (creditPay > 0)
				{
					orderStatusText.setText("支付未完成  已用余额支付" + creditPay);
				}
				break;

			case 1:
				orderStatusText.setText("因项目过期，资金已退到个人帐户");
				break;

			case 2:
				orderStatusText.setText("因项目限额已满，资金已退到个人帐户");
				break;

			case 3:
				orderStatusText.setText("支付成功");
				break;
			}

			ViewUtils2.setText2(payTimeText, orderModel.getPay_time());

			// Both fragments go into the same ll_content container, so a bound order gets one
			// payment panel.
			if (orderModel.getIs_tg() == 1)
			{
				// 第三方
				TrusteePayFragment fragment = new TrusteePayFragment();
				fragment.setOrder(orderModel);
				addFragment(fragment, R.id.ll_content);
			} else
			{
				PayCartFragment fragment = new PayCartFragment();
				fragment.setOrder(orderModel);
				addFragment(fragment, R.id.ll_content);
			}
		}
	}
}
