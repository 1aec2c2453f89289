/*
 * Binds each support record to a reused row of item_uc_account_support, filling its number, user
 * name, return description, a built delivery address, a pay-money line and the repay info. The
 * sections that depend on the record are hidden first and shown again only by their own flags: the
 * share amount, the address, the repay operation and the set-return button. Because of this, a
 * reused row never keeps the previous record's visibility. The set-return button hands the record
 * to SupportDetailClickListener, which opens the detail screen for a result.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.SupportListModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.io.Serializable;
import java.util.List;

public class AccountSupportAdapter extends BaseListAdapter<SupportListModel>
{
	protected static final Serializable NULL_VALUE = null;

	public AccountSupportAdapter(List<SupportListModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int index, View contentView, ViewGroup parent, SupportListModel data)
	{
		if (contentView == null)
		{
			// Inflated only when the list passes no view to reuse; otherwise the passed row is
			// reused and every field below is overwritten.
			contentView = inflater.inflate(R.layout.item_uc_account_support, null);
		}
		TextView tv_support_number = ViewUtils3.findView(contentView, R.id.tv_support_number);
		TextView tv_support_content = ViewUtils3.findView(contentView, R.id.tv_support_content);
		TextView tv_support_paymoney = ViewUtils3.findView(contentView, R.id.tv_support_paymoney);
		TextView tv_support_returncontent = ViewUtils3.findView(contentView, R.id.tv_support_returncontent);
		LinearLayout ll_share = ViewUtils3.findView(contentView, R.id.ll_share);
		// Reset before binding because a reused row may still show the last record's share
		// section; it comes back only when share_money is non-empty.
		ll_share.setVisibility(View.GONE);
		// 分享
		TextView tv_support_sharemoney = ViewUtils3.findView(contentView, R.id.tv_support_sharemoney);
		TextView tv_support_address = ViewUtils3.findView(contentView, R.id.tv_support_address);
		LinearLayout ll_address = ViewUtils3.findView(contentView, R.id.ll_address);
		ll_address.setVisibility(View.GONE);

		// 回报和运营
		TextView tv_support_returnoperation = ViewUtils3.findView(contentView, R.id.tv_support_returnoperation);
		tv_support_returnoperation.setVisibility(View.GONE);
		TextView tv_set_return = ViewUtils3.findView(contentView, R.id.tv_set_return);
		tv_set_return.setVisibility(View.GONE);

		// 设置值
		if (data != null)
		{
			ViewUtils2.setText2(tv_support_number, data.getId());
			ViewUtils2.setText2(tv_support_content, data.getUser_name());
			ViewUtils2.setText2(tv_support_returncontent, data.getItem_description());

			// 地址
			String address;
			// The province, city and street parts are joined with no separator, then postcode,
			// consignee and phone follow, each after two spaces and its Chinese label; e.g. parts
			// P, C and A with zip Z give "PCA  邮编：Z  收件人：…  电话：…".
			address = "";
			address += data.getProvince();
			address += data.getCity();
			address += data.getAddress();

			// 附加的信息（邮编、电话和联系人）
			address += "  邮编：";
			address += data.getZip();
			address += "  收件人：";
			address += data.getConsignee();
			address += "  电话：";
			address += data.getMobile();
			ViewUtils2.setText2(tv_support_address, address);

			// 运营
			ViewUtils2.setText2(tv_support_returnoperation, data.getRepay_info());

			/*
			 * 场景:支持的时候选择了分享金额
			 */
			if (!TextUtils.isEmpty(data.getShare_money()))
			{
				// TextUtils.isEmpty counts both null and "" as empty, so the share row appears
				// only for a non-empty share_money and then shows the formatted amount.
				ll_share.setVisibility(View.VISIBLE);
				ViewUtils2.setText2(tv_support_sharemoney, data.getFormat_share_money());
			}
			else
			{
				ll_share.setVisibility(View.GONE);
			}
			/*
			 * 场景:选中了相应的回报，需要寄出相关物品 显示运费 显示地址
			 */
			if (data.getIs_delivery() == 1)
			{
				ll_address.setVisibility(View.VISIBLE);
				// 添加运费
				StringBuilder builderMoney = new StringBuilder();
				// With delivery the pay line chains deal price, shipping fee and total; e.g. 100,
				// 10 and 110 give "100+运费10=110". Without delivery only the total is shown.
				builderMoney.append(data.getFormat_deal_price());
				builderMoney.append("+运费");
				builderMoney.append(data.getFormat_delivery_fee());
				builderMoney.append("=");
				builderMoney.append(data.getFormat_total_price());
				ViewUtils2.setText2(tv_support_paymoney, builderMoney.toString());
			}
			else
			// 不需要寄出相关的物品
			{
				ll_address.setVisibility(View.GONE);
				ViewUtils2.setText2(tv_support_paymoney, data.getFormat_total_price());
			}

			/*
			 * 能否选择运营和回报
			 */
			tv_set_return.setOnClickListener(new SupportDetailClickListener(this, data));
			// 显示回报
			if (data.getTo_repay() == 1)
			{
				// A to_repay of 1 shows the set-return button; any other value shows the
				// repay-operation text instead. Both start hidden, so a non-null record shows
				// exactly one of them.
				tv_set_return.setVisibility(View.VISIBLE);
			}
			else
			// 显示运营
			{
				tv_support_returnoperation.setVisibility(View.VISIBLE);
			}

			/*
			 * 需要寄送时才显示地址
			 */
			if (data.getIs_delivery() == 1)
			{
				// Address visibility follows is_delivery alone: 1 shows the block and any other
				// value hides it.
				ll_address.setVisibility(View.VISIBLE);
			}
			else
			{
				ll_address.setVisibility(View.GONE);
			}

		}

		// With null data the row comes back with the optional sections hidden and its text views
		// unchanged.
		return contentView;
	}

}
