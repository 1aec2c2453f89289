/*
 * Binds one row per account order and sends each row's buttons into payment, detail or deletion
 * flows. getItemViewType splits rows by order status: 0, or any other value. bindItemView inflates
 * one shared layout, and bindOrderItem fills it and attaches listener objects that call back into
 * the package-level methods here. Payment starts in loadAccountCenter, which posts a "uc_center"
 * request with a callback built from the cached user and the order. handleThirdPartyPay, given a
 * user and an order, chooses between starting OrderPayActivity, showing a toast or opening a
 * confirm dialog. Deletion posts "uc_account_delorder" with the order id to a list-refresh
 * callback.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.OrderPayActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.Uc_accountActOrder_listModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class AccountOrderAdapter extends
		BaseListAdapter<Uc_accountActOrder_listModel> {

	public AccountOrderAdapter(
			List<Uc_accountActOrder_listModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	/**
	 * Status 0 maps to type 0 and every other status to type 1, which keeps types in the range
	 * 0..1 that getViewTypeCount declares; e.g. status 3 gives type 1.
	 */
	@Override
	public int getItemViewType(int position) {
		Uc_accountActOrder_listModel model = items.get(position);
		int flag = model.getOrder_status();
		if (flag == 0) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			Uc_accountActOrder_listModel itemModel) {
		// Both view types use the same layout, so a recycled view of either type can be reused as
		// is; inflation happens only when no view is passed in.
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.item_uc_account, null);
		}
		bindOrderItem(position, convertView, parent);
		return convertView;

	}

	/**
	 * Fetches the model again through getItem, which returns null for a position at or past the
	 * list end, rather than using the model bindItemView received.
	 */
	private void bindOrderItem(int position, View convertView,
			ViewGroup parent) {
		Uc_accountActOrder_listModel item = getItem(position);
		ImageView image = (ImageView) ViewUtils3.find(convertView,
				R.id.item_uc_account_image);
		TextView tv_title = (TextView) ViewUtils3.find(convertView,
				R.id.item_uc_account_tv_title);
		TextView tv_money = (TextView) ViewUtils3.find(convertView,
				R.id.item_uc_account_tv_money);
		TextView tv_no = (TextView) ViewUtils3.find(convertView,
				R.id.item_uc_account_tv_no);
		TextView tv_details = (TextView) ViewUtils3.find(convertView,
				R.id.item_uc_account_tv_details);
		TextView tv_continuspay = (TextView) ViewUtils3.find(convertView,
				R.id.item_uc_account_tv_continuspay);
		TextView tv_delete = (TextView) ViewUtils3.find(convertView,
				R.id.item_uc_account_tv_delete);
		LinearLayout ll_paydelete = (LinearLayout) ViewUtils3.find(convertView,
				R.id.item_uc_account_ll_paydelete);
		// 先把按钮隐藏，再根据不用的支付状态按钮显示不同的按钮
		ll_paydelete.setVisibility(android.view.View.GONE);
		tv_details.setVisibility(android.view.View.GONE);
		// Image and texts are set only for a non-null item, so in that case the recycled view
		// keeps what it showed before.
		if (item != null) {
			ViewUtils2.loadImage(image,item.getImage());
			ViewUtils2.setText2(tv_title,item.getDeal_name());
			// The price is prefixed with a yuan sign, e.g. a total price of 100 shows as "¥100".
			ViewUtils2.setText2(tv_money,
					"¥" + item.getTotal_price());
			ViewUtils2.setText2(tv_no,item.getContent());
		}
		// 判断支付状态,如果是未处理继续支付，已处理查看详情
		if (item.getOrder_status() == 0) {
			ll_paydelete.setVisibility(android.view.View.VISIBLE);
		} else {
			tv_details.setVisibility(android.view.View.VISIBLE);
		}

		// New listeners are built on every bind, so a click always acts on the model this recycled
		// view currently shows, not on an earlier row.
		tv_details.setOnClickListener(new OrderDetailClickListener(this, item));
		
		tv_continuspay.setOnClickListener(new AccountOrderClickListener(this, item));

		// 删除按钮
		tv_delete.setOnClickListener(new DeleteRecordClickListener(this, item));
	}


	/**
	 * 支付
	 */
	void loadAccountCenter(Uc_accountActOrder_listModel itemModel) {
		// The request is sent only when App holds a user-centre model; with none cached, the pay
		// click does nothing.
		UcCenterActModel user = App.getInstance().getUcCenterModel();
		if (user != null) {
			RequestModel model = new RequestModel();
			model.putAct("uc_center");
			model.putUser();
			UserRefreshCallback handler = new UserRefreshCallback(this, user, itemModel);
			RequestManager.getInstance().post(model, handler);
		}
	}

	/** 跳到立即支付页面 */
	final void startOrderPay(Uc_accountActOrder_listModel itemModel) {
		Intent intent = new Intent(activity,OrderPayActivity.class);
		intent.putExtra("act_orderpay_extra_model", itemModel);
		// Request code 1 is also the code OrderDetailClickListener uses, so the host activity
		// cannot tell the two screens apart by code alone.
		activity.startActivityForResult(intent, 1);
	}

	/** 执行删除记录的网络请求 */
	protected void deleteOrder(Uc_accountActOrder_listModel itemModel) {
		RequestModel model = new RequestModel();
		model.putAct("uc_account_delorder");
		model.putUser();
		// The order is named only by its id; putUser adds the user fields.
		model.put("id", itemModel.getId());
		AccountListRefreshCallback handler = new AccountListRefreshCallback(this);
		RequestManager.getInstance().post(model, handler);

	}

	/** 跳到第三方支付网页或者提示絮凝信息 */
	protected void handleThirdPartyPay(UcCenterActModel user,
			Uc_accountActOrder_listModel itemModel) {
		// Investor status 1 enters the third-party branch; any other value opens the real-name
		// confirm dialog instead.
		int status = user.getUser_investor_status();
		if (status == 1) {
			int tg = user.getView_tg();
			// The bind URL is read from App's cached user-centre model, not from the user
			// argument.
			String url = App.getInstance().getUcCenterModel().getAcct_url();
			// view_tg 0 shows a toast, 1 opens the pay screen, 2 asks to bind, and any other value
			// does nothing.
			switch (tg) {
			case 0:
				ToastUtils.show("网站没有开启第三方支付");
				break;
			case 1:
				// 未启用绑定，根据原流程跳转到立即支付
				startOrderPay(itemModel);
				break;
			case 2:
				// 启用绑定，提示是否绑定第三方托管
				BindAccountConfirmListener2 confirm = new BindAccountConfirmListener2(
						this, url);
				BindAccountCancelListener2 cancel = new BindAccountCancelListener2(this);
				CustomDialog.confirm("亲!该项目需绑定第三方托管，是否马上绑定?","确定","取消",confirm,cancel);
				break;
			default:
				break;
			}
		} else {
			// 不是实名认证跳到实名认证
			SecurityConfirmListener3 confirm = new SecurityConfirmListener3(this);
			SecurityCancelListener3 cancel = new SecurityCancelListener3(this);
			CustomDialog.confirm("亲!该项目需实名认证，是否马上认证?", "确定", "取消", confirm, cancel);
		}
	}

}
