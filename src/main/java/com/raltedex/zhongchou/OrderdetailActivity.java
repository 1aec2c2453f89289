/*
 * Shows the full detail of one reward order passed in the intent and lets the user copy its
 * logistics link or confirm receipt. bindOrder runs once after readOrder and decides which
 * sections are visible: the confirm button and repayment countdown for state 5, the returns line
 * for paid orders, the shipping block when a consignee exists, and the support memo when one is
 * present. The submit button opens a dialog, and its confirm and cancel listeners are built here.
 * requestConfirmReceipt posts the order id under uc_set_repay_make, and OrderdetailCallback
 * handles the reply.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ClipboardUtils;
import com.raltedex.zhongchou.util.Countdown;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 订单详情
 */
public class OrderdetailActivity extends BaseActivity implements View.OnClickListener
{
	@ViewInject(R.id.act_orderdetail_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.act_orderdetail_tv_deal_name)
	private TextView dealNameText;
	@ViewInject(R.id.act_orderdetail_tv_total_price)
	private TextView totalPriceText;
	@ViewInject(R.id.act_orderdetail_tv_order_status)
	private TextView orderStatusText;
	@ViewInject(R.id.act_orderdetail_tv_pay_time)
	private TextView payTimeText;

	@ViewInject(R.id.act_orderdetail_ll_returns)
	private LinearLayout returnsLayout;
	@ViewInject(R.id.act_orderdetail_tv_support_memo)
	private TextView supportMemoText;
	@ViewInject(R.id.act_orderdetail_tv_returns)
	private TextView returnsText;

	@ViewInject(R.id.act_orderdetail_ll_support_memo)
	private LinearLayout supportMemoLayout;

	@ViewInject(R.id.act_orderdetail_ll_consignee)
	private LinearLayout consigneeLayout;
	@ViewInject(R.id.act_orderdetail_tv_consignee)
	private TextView consigneeText;

	@ViewInject(R.id.ll_logistics)
	private LinearLayout logisticsLayout;
	@ViewInject(R.id.tv_logistics_company)
	private TextView logisticsCompanyText;
	@ViewInject(R.id.tv_logistics_number)
	private TextView logisticsNumberText;
	@ViewInject(R.id.tv_logistics_links)
	private TextView logisticsLinksText;

	@ViewInject(R.id.ll_repay_left_time)
	private LinearLayout repayLeftTimeLayout;

	@ViewInject(R.id.tv_repay_left_time)
	private TextView repayLeftTimeText;
	@ViewInject(R.id.btn_submit)
	private Button submitButton;

	private Uc_accountActOrder_listModel orderModel;
	/**
	 * Indexed directly by order_status, so the codes this screen labels are 0 to 3 in this order.
	 */
	private String[] statusLabels = new String[] { "支付未完成", "因项目过期，资金已退到个人帐户", "因项目限额已满，资金已退到个人帐户", "支付成功" };

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_orderdetail);
		ViewUtils.inject(this);
		init();
	}

	private void init()
	{
		// readOrder loads orderModel from the intent, and bindClickListeners only wires click
		// listeners. Both must run before bindOrder.
		readOrder();
		bindClickListeners();
		initTitle();
		bindOrder();
	}

	private void readOrder()
	{
		Intent intent = getIntent();
		orderModel = (Uc_accountActOrder_listModel) intent.getSerializableExtra("extra_model");
	}

	private void bindClickListeners()
	{
		submitButton.setOnClickListener(this);
		logisticsLinksText.setOnClickListener(this);
	}

	private void initTitle()
	{
		titleView.setTitle("订单详情");
		titleView.setLeftLinearLayout(new OrderdetailBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}

	private void bindOrder()
	{
		if (orderModel != null)
		{
			// Any state other than 5 hides the confirm button along with the countdown; state 5
			// leaves the button as the layout defines it.
			if (orderModel.getState() != 5)
			{
				submitButton.setVisibility(View.GONE);
				repayLeftTimeLayout.setVisibility(LinearLayout.GONE);
			} else
			{
				// A countdown starts only for a positive remaining time; it writes into
				// repayLeftTimeText and is given an OrderdetailActionListener.
				if (orderModel.getRepay_left_time() > 0)
				{
					repayLeftTimeLayout.setVisibility(LinearLayout.VISIBLE);

					Countdown countdown = new Countdown();
					OrderdetailActionListener listener = new OrderdetailActionListener(this);
					countdown.start(repayLeftTimeText, orderModel.getRepay_left_time(), listener);
				} else
				{
					repayLeftTimeLayout.setVisibility(LinearLayout.GONE);
				}
			}

			dealNameText.setText(orderModel.getDeal_name());
			totalPriceText.setText("￥" + orderModel.getTotal_price());

			// An unpaid order with balance already used shows only that amount instead of the
			// plain unpaid label; for example, a credit_pay of 30 gives the balance text followed
			// by 30.0.
			if (orderModel.getOrder_status() == 0 && orderModel.getCredit_pay() > 0)
			{
				orderStatusText.setText("已用余额支付" + orderModel.getCredit_pay());
			} else
			{
				orderStatusText.setText(statusLabels[orderModel.getOrder_status()]);
			}

			payTimeText.setText(orderModel.getPay_time());

			// Returns text appears only for paid orders (status 3). A failed project reports
			// refunded or not successful depending on is_refund, and a successful one reports the
			// reward as pending while repay_time is 0, then shows the server's repay memo.
			if (orderModel.getOrder_status() == 3)
			{
				returnsLayout.setVisibility(LinearLayout.VISIBLE);
				final String returnsString;
				if (orderModel.getIs_success() == 0)
				{
					if (orderModel.getIs_refund() == 1)
					{
						returnsString = "项目失败，金额已退回会员帐户";
					} else
					{
						returnsString = "项目未成功";
					}
				} else
				{
					if (orderModel.getRepay_time() == 0)
					{
						returnsString = "项目成功，回报未发放";
					} else
					{
						returnsString = orderModel.getRepay_memo();
					}
				}
				returnsText.setText(returnsString);
			} else
			{
				returnsLayout.setVisibility(LinearLayout.GONE);
			}

			// 若有收件人则显示
			if (!TextUtils.isEmpty(orderModel.getConsignee()))
			{
				consigneeLayout.setVisibility(LinearLayout.VISIBLE);
				// 物流信息
				ViewUtils2.setText2(logisticsCompanyText, orderModel.getLogistics_company());
				ViewUtils2.setText2(logisticsNumberText, orderModel.getLogistics_number());
				ViewUtils2.setText2(logisticsLinksText, orderModel.getLogistics_links());

				// 拼接地址
				String address = "";
				final String province = orderModel.getProvince();
				final String city = orderModel.getCity();
				final String address2 = orderModel.getAddress();

				// Address parts are joined with no separators and empty parts are skipped, and the
				// zip, consignee and phone labels follow directly; for example, a province and
				// city with zip 100000 give province, city, then 邮编:100000 and the consignee part.
				if (!TextUtils.isEmpty(province))
				{
					address += province;
				}
				if (!TextUtils.isEmpty(city))
				{
					address += city;
				}
				if (!TextUtils.isEmpty(address2))
				{
					address += address2;
				}

				String zip = "";
				if (!TextUtils.isEmpty(orderModel.getZip()))
				{
					zip = "邮编:" + orderModel.getZip();
				}
				String consignee = "";
				if (!TextUtils.isEmpty(orderModel.getConsignee()))
				{
					consignee = "收件人:" + orderModel.getConsignee();
				}
				String phone = "";
				if (!TextUtils.isEmpty(orderModel.getMobile()))
				{
					phone = "电话:" + orderModel.getMobile();
				}

				consigneeText.setText(address + zip + consignee + phone);

			} else
			{
				// 隐藏物流信息
				logisticsLayout.setVisibility(LinearLayout.GONE);
				// 隐藏地址
				consigneeLayout.setVisibility(LinearLayout.GONE);
			}

			if (!TextUtils.isEmpty(orderModel.getSupport_memo()))
			{
				supportMemoLayout.setVisibility(LinearLayout.VISIBLE);
				supportMemoText.setText(orderModel.getSupport_memo());
			} else
			{
				// 隐藏区域
				supportMemoLayout.setVisibility(LinearLayout.GONE);
			}

		}
	}

	private void copyLogisticsLinks()
	{
		// Copies the text currently shown, which bindOrder set from logistics_links; an empty link
		// copies nothing.
		String logisticsLinks = logisticsLinksText.getText().toString();
		if (!TextUtils.isEmpty(logisticsLinks))
		{
			ClipboardUtils.copy(this, logisticsLinks);
		}
	}

	private void showConfirmReceiptDialog()
	{
		DialogUtils.createDialog("亲?是否确认收到?", null, new OrderdetailConfirmListener(this),
				new OrderdetailCancelDialogListener(this), "确定", "取消").show();
	}

	final void requestConfirmReceipt()
	{
		RequestModel requestModel = new RequestModel();
		requestModel.putAct("uc_set_repay_make");
		requestModel.putUser();
		// Needs orderModel to be set, because its id tells the server which order's receipt is
		// confirmed.
		requestModel.put("id", orderModel.getId());

		OrderdetailCallback callback = new OrderdetailCallback(this);
		RequestManager.getInstance().post(requestModel, callback);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_submit:
			// The button only asks for confirmation through a dialog and does not send the request
			// itself.
			showConfirmReceiptDialog();
			break;

		case R.id.tv_logistics_links:
			copyLogisticsLinks();
			break;

		default:
			break;
		}

	}
}
