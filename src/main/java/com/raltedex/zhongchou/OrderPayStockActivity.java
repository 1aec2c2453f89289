/*
 * Shows the detail of one equity investment order passed through the intent and, when money is
 * still due, adds a fragment to continue paying. bindOrder fills the text fields from the order
 * info nested in the investor model. It appends a percent sign to share values and a yuan suffix
 * to money values. The is_tg flag of the order info chooses the continue-pay fragment:
 * StockContinuePayFragment for 1, ContinuePayFragment otherwise.
 */
package com.raltedex.zhongchou;

import android.os.Bundle;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.fragment.ContinuePayFragment;
import com.raltedex.zhongchou.fragment.StockContinuePayFragment;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.InvestorOrderInfo;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

/**
 * 股权支付详情页
 */
public class OrderPayStockActivity extends BaseActivity
{

	@ViewInject(R.id.title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.tv_deal_name)
	private TextView dealNameText;
	@ViewInject(R.id.tv_transfer_share)
	private TextView transferShareText;
	@ViewInject(R.id.tv_stock_value)
	private TextView stockValueText;
	@ViewInject(R.id.tv_user_stock)
	private TextView userStockText;
	@ViewInject(R.id.tv_total_price)
	private TextView totalPriceText;
	@ViewInject(R.id.tv_order_status_info)
	private TextView orderStatusText;
	@ViewInject(R.id.tv_pay_time)
	private TextView payTimeText;
	@ViewInject(R.id.tv_repay_status_info)
	private TextView repayStatusText;

	/**
	 * Investor record read from the "extra_model" extra; if it is null, every field keeps its
	 * layout value and no fragment is added.
	 */
	private InvestorListModel investorModel;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_order_payment);
		ViewUtils.inject(this);
		init();
	}

	private void init()
	{
		// readInvestorModel loads investorModel, and bindOrder reads it, so this order matters.
		readInvestorModel();
		initTitle();
		bindOrder();
	}

	private void bindOrder()
	{
		if (investorModel != null)
		{
			InvestorOrderInfo orderInfo = investorModel.getOrder_info();
			// Order info may be absent; the text fields are then skipped, but the fragment check
			// below still runs on the investor model.
			if (orderInfo != null)
			{
				ViewUtils2.setText2(dealNameText, orderInfo.getDeal_name());
				// Each number is appended as it stands and then given its unit, so a transfer
				// share of 20 is followed by % and a stock value by 元.
				ViewUtils2.setText2(transferShareText, new StringBuilder().append(orderInfo.getTransfer_share()).append("%").toString());
				ViewUtils2.setText2(stockValueText, new StringBuilder().append(orderInfo.getStock_value()).append("元").toString());
				ViewUtils2.setText2(userStockText, new StringBuilder().append(orderInfo.getUser_stock()).append("%").toString());
				ViewUtils2.setText2(totalPriceText, new StringBuilder().append(orderInfo.getTotal_price()).append("元").toString());
				ViewUtils2.setText2(orderStatusText, orderInfo.getOrder_status_info());
				ViewUtils2.setText2(payTimeText, orderInfo.getPay_time());
				ViewUtils2.setText2(repayStatusText, orderInfo.getRepay_status_info());

			}

			// A continue-pay panel is added only when investor_money_status is 1; any other status
			// shows the details alone.
			if (investorModel.getInvestor_money_status() == 1)
			{
				// Missing order info falls through to ContinuePayFragment, because only an is_tg
				// of 1 selects the stock fragment.
				if (orderInfo != null && orderInfo.getIs_tg() == 1)
				{
					StockContinuePayFragment fragment = new StockContinuePayFragment();
					fragment.setInvestorModel(investorModel);
					addFragment(fragment, R.id.ll_content);
				} else
				{
					ContinuePayFragment fragment = new ContinuePayFragment();
					fragment.setInvestorListModel(investorModel);
					addFragment(fragment, R.id.ll_content);

				}
			}

		}
	}

	private void readInvestorModel()
	{
		investorModel = (InvestorListModel) getIntent().getExtras().getSerializable("extra_model");
	}

	private void initTitle()
	{
		titleView.setTitle("订单详情");
		titleView.setLeftLinearLayout(new OrderPayStockBackListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack), R.drawable.ic_header_left, null);
	}
}
