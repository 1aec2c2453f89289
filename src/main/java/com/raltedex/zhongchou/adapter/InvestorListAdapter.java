/*
 * Lists the user's investment records and drives the payment flow from each row. bindItemView
 * fills the texts and uses is_view_button to pick the row's status action: a pay handler, a direct
 * stock-payment screen, or an edit button. Paying through a hosted account goes
 * requestUcCenterAndPay, then UcCenterRequestCallback, then handleInvestClick. The refreshed user
 * model then chooses between a toast, the payment screen, a bind-account dialog or a security
 * dialog. Screens opened for payment or editing use request code 1 on the hosting activity.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.OrderPayStockActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.InvestorListModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class InvestorListAdapter extends BaseListAdapter<InvestorListModel> {
	/**
	 * Zero shows the stock value block on each row and any other value hides it; a change takes
	 * effect on rows bound afterwards.
	 */
	private int stockMode = 0;

	public InvestorListAdapter(List<InvestorListModel> models, Activity activity) {
		super(models, activity);
	}

	/**
	 * Reached from the is_tg 0 path and the view_tg 1 path; request code 1 routes the result to
	 * the hosting activity.
	 */
	void openPayActivity(InvestorListModel model) {
		Intent intent = new Intent(activity, OrderPayStockActivity.class);
		intent.putExtra("extra_model", model);
		activity.startActivityForResult(intent, 1);
	}

	final void handleInvestClick(UcCenterActModel cModel,
			InvestorListModel model) {
		// Only investor status 1 proceeds to the payment checks; any other status shows a confirm
		// dialog whose confirm opens SecurityInformationActivity.
		if (cModel.getUser_investor_status() == 1) {
			// view_tg selects the route: 0 shows a toast, 1 opens the payment screen, and 2 asks
			// to bind a third-party account first; other values do nothing.
			int viewTg = cModel.getView_tg();
			// Read from the app-wide model rather than cModel; when called from
			// UcCenterRequestCallback, both are the same freshly stored response.
			final String url = App.getInstance().getUcCenterModel()
					.getAcct_url();
			switch (viewTg) {
			case 0:
				ToastUtils.show("网站没有开启第三方支付");
				break;
			case 1:
				openPayActivity(model);
				break;
			case 2:
				CustomDialog
						.confirm("亲!该项目需绑定第三方托管，是否马上绑定?", "确定", "取消",
								new BindThirdPartyConfirmListener(this, url),
								new BindThirdPartyCancelListener(this));
				break;
			default:
				break;
			}
		} else {

			CustomDialog
					.confirm("亲!该项目需实名认证，是否马上认证?", "确定", "取消",
							new SecurityConfirmListener(this),
							new SecurityCancelListener(this));

		}
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			InvestorListModel model) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_enquiry, null);
		}
		ImageView iv_image = (ImageView) ViewUtils3.findView(convertView,
				R.id.item_enquiry_iv_image);
		TextView tv_title = (TextView) ViewUtils3.findView(convertView,
				R.id.item_enquiry_tv_title);
		TextView tv_date = (TextView) ViewUtils3.findView(convertView,
				R.id.item_enquiry_tv_date);
		TextView tv_projectValuation = (TextView) ViewUtils3.findView(
				convertView, R.id.item_enquiry_tv_projectValuation);
		TextView tv_investmentAmount = (TextView) ViewUtils3.findView(
				convertView, R.id.item_enquiry_tv_investmentAmount);

		LinearLayout ll_stockValue = (LinearLayout) ViewUtils3.findView(
				convertView, R.id.ll_stockvalue);
		TextView tv_investor_money_status_info = (TextView) ViewUtils3
				.findView(convertView, R.id.tv_investor_money_status_info);
		TextView tv_edit = (TextView) ViewUtils3.findView(convertView,
				R.id.tv_edit);

		// Reset on every bind because recycled rows keep the previous row's visibility and status
		// click. Only case 3 shows the edit button again; cases 1 and 2 set the click again.
		tv_edit.setVisibility(View.GONE);
		tv_investor_money_status_info.setOnClickListener(null);
		if (model != null) {
			if (stockMode != 0) {
				ll_stockValue.setVisibility(View.GONE);
			} else {
				ll_stockValue.setVisibility(View.VISIBLE);
			}
			ViewUtils2.loadImage(iv_image, model.getDeal_image());
			ViewUtils2.setText2(tv_title, model.getDeal_name());
			ViewUtils2.setText2(tv_date, model.getCreate_time());
			ViewUtils2.setText2(tv_projectValuation, model.getStock_value());
			ViewUtils2.setText2(tv_investor_money_status_info,
					model.getInvestor_money_status_info());
			ViewUtils2.setText2(tv_investmentAmount, model.getMoney());
			// The color is reset to black before the switch because a recycled row may still carry
			// orange from an earlier action row.
			tv_investor_money_status_info.setTextColor(activity.getResources()
					.getColor(R.color.text_black));
			switch (model.getIs_view_button()) {
			// Case 1 leaves the route to InvestorPayClickListener, which checks the order's is_tg
			// flag.
			case 1:
				tv_investor_money_status_info.setTextColor(activity
						.getResources().getColor(R.color.orange_l));
				tv_investor_money_status_info
						.setOnClickListener(new InvestorPayClickListener(this,
								model));
				break;
			// Case 2 opens the stock-payment screen directly, with no user-center refresh.
			case 2:
				tv_investor_money_status_info.setTextColor(activity
						.getResources().getColor(R.color.orange_l));
				tv_investor_money_status_info.setOnClickListener(new PayStockClickListener( this,  model));
				break;
			// Case 3 shows the edit button; the status text is only colored and gets no click of
			// its own.
			case 3:
				tv_edit.setVisibility(View.VISIBLE);
				tv_investor_money_status_info.setTextColor(activity
						.getResources().getColor(R.color.orange_l));
				tv_edit.setOnClickListener(new EditInvestorClickListener(this,
						model));
				break;

			default:
				break;
			}

		}
		return convertView;
	}

	public void setStockMode(int stockMode) {
		this.stockMode = stockMode;
	}

	/**
	 * 投资入口
	 */
	public void requestUcCenterAndPay(final InvestorListModel model) {
		// With no cached user model nothing happens, since the callback copies the password from
		// this cached model.
		UcCenterActModel cModel = App.getInstance().getUcCenterModel();
		if (cModel != null) {

			// 重新拉取用户信息
			RequestModel requestModel = new RequestModel();
			// Asks for the uc_center action for the current user; the callback stores the result
			// and continues to handleInvestClick only on an accepted response.
			requestModel.putAct("uc_center");
			requestModel.putUser();
			UcCenterRequestCallback callback = new UcCenterRequestCallback(this, cModel, model);
			RequestManager.getInstance().post(requestModel, callback);

		}
	}

}
