/*
 * Submits payment for one order and leads the user to the payment page. init reads a
 * PayOrderExtraModel from the intent, shows the order id and deal name, then posts pay_order_coll
 * when ips_bill_no_pay is 1 or pay_order otherwise. The pay button calls openPayPage, which works
 * from actModel and may open ProjectDetailWebviewActivity with request code 1. That activity
 * always finishes with result 1, so closing it sends the same request again.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.zhongchou.customview.SDSimpleTitleView;
import com.raltedex.zhongchou.model.PayOrderExtraModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.PayOrderActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class PayOrderActivity extends BaseActivity implements View.OnClickListener {
	@ViewInject(R.id.act_payorder_title)
	private SDSimpleTitleView titleView;
	@ViewInject(R.id.act_payorder_tv_order_id)
	private TextView orderIdView;
	@ViewInject(R.id.act_payorder_tv_deal_name)
	private TextView dealNameView;
	@ViewInject(R.id.act_payorder_btn_pay)
	Button payButton;

	/**
	 * Read by openPayPage; while it is null the pay button does nothing.
	 */
	PayOrderActModel actModel;
	PayOrderExtraModel extraModel;

	private void init() {
		bindListeners();
		readExtras();
		initTitle();
		showOrderInfo();
		if(extraModel.getIps_bill_no_pay()==1){
			payOrderColl();
		}else{
			payOrder();
		}
	}

	/**
	 * Sends the collection form of the payment: unlike payOrder it carries no pay_score or credit
	 * fields. Nothing is posted when the order id is null or empty.
	 */
	private void payOrderColl() {
		if(hasOrderId()){
			RequestModel rModel=new RequestModel();
			rModel.putAct("pay_order_coll");
			rModel.putUser();
			rModel.put("order_id", extraModel.getOrder_id());
			rModel.put("paypassword", extraModel.getPaypassword());
			rModel.put("is_continue_pay", extraModel.isContinueCredit);
			rModel.put("ips_bill_no_pay",extraModel.getIps_bill_no_pay());
			rModel.put("payment", extraModel.getPayment());

			PayOrderSimpleCallback cb=new PayOrderSimpleCallback(this);
			RequestManager.getInstance().post(rModel, cb);
		}
	}

	private void openPayPage(){
		if(actModel!=null){
			// A flag of 1 opens the web page without checking is_wap; with any other flag is_wap
			// decides between the web page and a toast of pay_info. An empty pay_wap or pay_info
			// means nothing happens.
			if(actModel.getIps_bill_no_pay()==1){
				if(!TextUtils.isEmpty(actModel.getPay_wap())){
					Intent intent = new Intent(this,
							ProjectDetailWebviewActivity.class);
					intent.putExtra("extra_url", actModel.getPay_wap());
					this.startActivityForResult(intent, 1);
					
				}
			}else{
				if(actModel.getIs_wap()==1){
					if(!TextUtils.isEmpty(actModel.getPay_wap())){
						Intent intent = new Intent(this,
								ProjectDetailWebviewActivity.class);
						intent.putExtra("extra_url", actModel.getPay_wap());
						this.startActivityForResult(intent, 1);
						
					}
				}else{
				if(!TextUtils.isEmpty(actModel.getPay_info())){
					ToastUtils.show(actModel.getPay_info());
				}
				}
			}
		}
	}
	
	/**
	 * Posts pay_order with the full set of payment fields from the extras; the reply goes to
	 * PayOrderCallback, which is given this activity.
	 */
	final void payOrder() {
		if (hasOrderId()) {
			RequestModel rModel = new RequestModel();
			rModel.putAct("pay_order");
			rModel.putUser();
			rModel.put("order_id", extraModel.getOrder_id());
			rModel.put("payment", extraModel.getPayment());
			rModel.put("paypassword", extraModel.getPaypassword());
			rModel.put("pay_score", extraModel.getPay_score());
			rModel.put("credit", extraModel.getCredit());
			rModel.put("is_continue_pay", extraModel.isContinueCredit);
			rModel.put("ips_bill_no_pay",extraModel.getIps_bill_no_pay());

			PayOrderCallback cb = new PayOrderCallback(this);
			RequestManager.getInstance().post(rModel, cb);
		}
	}

	private boolean hasOrderId() {
		// TextUtils.isEmpty treats both null and an empty string as empty, so either order id
		// skips the request.
		return !TextUtils.isEmpty(extraModel.getOrder_id());
	}

	private void bindListeners() {
		payButton.setOnClickListener(this);
	}

	private void readExtras() {
		extraModel = (PayOrderExtraModel) getIntent().getExtras()
				.getSerializable("extra_act_payorder_model");
	}

	private void initTitle() {
		titleView.setTitle("提交订单");
		titleView.setLeftLinearLayout(new PayOrderLeftClickListener(this));
		titleView.setLeftButton(getResources().getString(R.string.backtrack),
				R.drawable.ic_header_left, null);
		titleView.setRightLinearLayout(new PayOrderRightClickListener(this));
		titleView.setRightButton("刷新", null, null);
	}

	private void showOrderInfo() {
		// Fills only the two text views; a null model leaves them as the layout set them.
		if (extraModel != null) {
			ViewUtils2.setText2(orderIdView, extraModel.getOrder_id());
			ViewUtils2.setText2(dealNameView, extraModel.getDeal_name());
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Repeats the flag branch from init after the web page closes.
		if (requestCode == 1 && resultCode == 1) {
			if(extraModel.getIps_bill_no_pay()==1){
				payOrderColl();
			}else{
				payOrder();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_payorder_btn_pay:
			openPayPage();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payorder);
		ViewUtils.inject(this);
		init();
	}

}
