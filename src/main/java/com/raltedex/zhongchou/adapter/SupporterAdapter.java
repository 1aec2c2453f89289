/*
 * List adapter for a project's support tiers: each row shows a Deal_item_listModel's price,
 * supporter count, limit, description, dividend, delivery fee, repay day and up to four images. A
 * row tap goes to SupporterClickListener. That listener reads the three status fields and then
 * calls startPayCart directly or goes through checkAccountAndPay. That path posts a uc_center
 * request whose UcCenterCallback calls handleThirdPartyPay, which either starts payment or shows a
 * confirm dialog leading to binding or verification.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.PayCartActivity;
import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.app.App;
import com.raltedex.zhongchou.customview.dialog.CustomDialog;
import com.raltedex.zhongchou.model.Deal_item_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.act.UcCenterActModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class SupporterAdapter extends BaseListAdapter<Deal_item_listModel> {
	/**
	 * Project state read by SupporterClickListener. Tiers can be supported when this is 3, or when
	 * it is 1 and startFlag is non-zero.
	 */
	int projectStatus = 0;
	int startFlag;
	/**
	 * When 1, a tap checks the user's account before payment. It is also passed to PayCartActivity
	 * as the mips_bill_no_pay extra.
	 */
	int payFlag;
	
	public SupporterAdapter(List<Deal_item_listModel> datas,
			Activity activity, int projectStatus, int startFlag, int payFlag) {
		super(datas, activity);
		this.projectStatus = projectStatus;
		this.startFlag = startFlag;
		this.payFlag = payFlag;
	}

	/**
	 * A user center model already held by the app is required. Without one, no request is sent and
	 * nothing happens. On success the callback reaches handleThirdPartyPay with the refreshed
	 * model.
	 */
	public void checkAccountAndPay(Deal_item_listModel model) {
		UcCenterActModel ucCenterModel = App.getInstance().getUcCenterModel();
		if (ucCenterModel != null) {
			RequestModel request = new RequestModel();
			request.putAct("uc_center");
			request.putUser();
			RequestManager.getInstance().post(request,
					new UcCenterCallback(this, ucCenterModel, model));
		}
	}

	/**
	 * The caller passes the freshly fetched user center model and the tier to pay for.
	 */
	final void handleThirdPartyPay(UcCenterActModel model,Deal_item_listModel data){
		//是否实名认证
		if(model.getUser_investor_status() == 1){
			int viewTg = model.getView_tg();
			// The binding URL comes from the app-wide model. UcCenterCallback stores the fresh
			// model there before calling this method, so the URL is the fetched one.
			String acct_url = App.getInstance().getUcCenterModel().getAcct_url();
			// view_tg chooses the outcome: 0 shows a toast, 1 opens payment, and 2 asks to bind a
			// third-party account. Other values do nothing.
			switch (viewTg) {
			case 0://网站没有开启第三方支付
				ToastUtils.show("网站没有开启第三方支付");
				break;
			case 1:
				startPayCart(data);
				break;
			case 2:
				String message = "亲!该项目需绑定第三方托管，是否马上绑定?";
				String confirm = "确定";
				String cancel = "取消";
				CustomDialog.confirm(message, confirm, cancel, new BindAccountConfirmListener(this, acct_url),
						new BindAccountCancelListener(this));
				break;
			default:
				break;
			}

		}else{
			// Confirming this prompt opens the security information screen through
			// SecurityConfirmListener2.
			String message = "亲!该项目需实名认证，是否马上认证?";
			String confirm = "确定";
			String cancel = "取消";
			CustomDialog.confirm(message, confirm, cancel, new SecurityConfirmListener2(this), new SecurityCancelListener2(this));

		}
	}
	
	/**
	 * Passes the tier model and payFlag to PayCartActivity.
	 */
	void startPayCart(Deal_item_listModel model) {
		Intent intent = new Intent(activity, PayCartActivity.class);
		intent.putExtra("act_paycart_extra_model", model);
		intent.putExtra("mips_bill_no_pay", payFlag);
		activity.startActivity(intent);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			final Deal_item_listModel model) {
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_project_detail_supporter, null);
		}
		TextView item_project_detail_supporter_tv_price = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_tv_price);
		TextView item_project_detail_supporter_tv_supportNumber = ViewUtils3
				.findView(convertView,
						R.id.item_project_detail_supporter_tv_supportNumber);
		TextView item_project_detail_supporter_tv_limitNumber = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_tv_limitNumber);// 限额
		TextView item_project_detail_supporter_tv_desc = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_tv_desc);
		// Optional views are hidden first so a recycled row does not show an earlier tier's
		// description, dividend or images. Images use INVISIBLE, which keeps their space.
		item_project_detail_supporter_tv_desc.setVisibility(View.GONE);// 先隐藏
		
		TextView tv_share_fee = ViewUtils3.findView(convertView, R.id.tv_share_fee);// 分红金额
		tv_share_fee.setVisibility(View.GONE);// 隐藏
		
		ImageView item_project_detail_supporter_iv_first = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_iv_first);
		item_project_detail_supporter_iv_first.setVisibility(View.INVISIBLE);// 先隐藏
		ImageView item_project_detail_supporter_iv_second = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_iv_second);
		item_project_detail_supporter_iv_second.setVisibility(View.INVISIBLE);// 先隐藏
		ImageView item_project_detail_supporter_iv_third = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_iv_third);
		item_project_detail_supporter_iv_third.setVisibility(View.INVISIBLE);// 先隐藏
		ImageView item_project_detail_supporter_iv_four = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_iv_four);
		item_project_detail_supporter_iv_four.setVisibility(View.INVISIBLE);// 先隐藏
		TextView item_project_detail_supporter_tv_deliveryFee = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_tv_deliveryFee);

		TextView item_project_detail_supporter_tv_repayDay = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_tv_repayDay);

		LinearLayout item_project_detail_supporter_ll = ViewUtils3.findView(
				convertView, R.id.item_project_detail_supporter_ll);
		// The listener is set before the null check, so every row responds to a tap, even one
		// bound with a null model.
		item_project_detail_supporter_ll.setOnClickListener(new SupporterClickListener(this,model));

		if (model != null) {
			// The dividend text is set first, but it is shown only when is_share is 1.
			ViewUtils2.setTextWithAffix(tv_share_fee, model.getShare_fee(), "分红: ¥", true);// 分红金额
			if(model.getIs_share() == 1){// 是否有分红
				tv_share_fee.setVisibility(View.VISIBLE);
			}else{
				tv_share_fee.setVisibility(View.GONE);
			}
			// Type 1 tiers show "无私奉献" instead of a price. Other types show the price with a yuan
			// sign, such as "￥100".
			if (model.getType() == 1) {
				ViewUtils2.setText2(item_project_detail_supporter_tv_price, "无私奉献");
			} else {
				ViewUtils2.setText2(item_project_detail_supporter_tv_price,
						"￥" + model.getPrice());
			}

			ViewUtils2
					.setText2(item_project_detail_supporter_tv_supportNumber,
							model.getVirtual_person() + "人已支持");
			// An empty limit string hides the limit view.
			if (TextUtils.isEmpty(model.getLimit_user_format_string())) {// 无限额的
				item_project_detail_supporter_tv_limitNumber
						.setVisibility(View.GONE);
			} else {
				item_project_detail_supporter_tv_limitNumber
						.setVisibility(View.VISIBLE);
				ViewUtils2.setText2(item_project_detail_supporter_tv_limitNumber,model.getLimit_user_format_string());
			}
			if (!TextUtils.isEmpty(model.getDescription())) {
				ViewUtils2.setText2(
						item_project_detail_supporter_tv_desc,
						model.getDescription());
				item_project_detail_supporter_tv_desc
						.setVisibility(View.VISIBLE);
			} else {
				item_project_detail_supporter_tv_desc.setVisibility(View.GONE);
			}

			ViewUtils2.setText2(item_project_detail_supporter_tv_deliveryFee, model.getDelivery_fee_format_string());
			ViewUtils2.setText2(item_project_detail_supporter_tv_repayDay, model.getRepaid_day_format_string());

			// An empty first image URL collapses all four image slots to GONE. Later URLs can
			// still show their own slots again.
			if ((!TextUtils.isEmpty(model.getImage_url1()))) {
				item_project_detail_supporter_iv_first.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage( item_project_detail_supporter_iv_first, model.getImage_url1());
			} else {
				item_project_detail_supporter_iv_first.setVisibility(View.GONE);
				item_project_detail_supporter_iv_second.setVisibility(View.GONE);
				item_project_detail_supporter_iv_third.setVisibility(View.GONE);
				item_project_detail_supporter_iv_four.setVisibility(View.GONE);
			}
			// A slot whose URL is empty keeps the state set above. For example, with image 1
			// present and image 2 empty, slot two stays INVISIBLE and still takes space.
			if ((!TextUtils.isEmpty(model.getImage_url2()))) {
				item_project_detail_supporter_iv_second.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage(
						item_project_detail_supporter_iv_second,
						model.getImage_url2());
			}
			if ((!TextUtils.isEmpty(model.getImage_url3()))) {
				item_project_detail_supporter_iv_third
						.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage(
						item_project_detail_supporter_iv_third,
						model.getImage_url3());
			}
			if ((!TextUtils.isEmpty(model.getImage_url4()))) {
				item_project_detail_supporter_iv_four
						.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage(
						item_project_detail_supporter_iv_four,
						model.getImage_url4());
			}

		}
		return convertView;
	}

}
