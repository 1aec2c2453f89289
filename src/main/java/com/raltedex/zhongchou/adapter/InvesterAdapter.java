/*
 * Binds investor entries to rows with avatar, name, level icon, type badge and province/city. Each
 * bind attaches fresh click handlers to the button, the send area and the detail area, each built
 * around the row's model. Optional views are hidden at the start of every bind because rows are
 * recycled, and the model branch shows them again only when there is data for them.
 * hasEffectiveDeals separately checks the cached recommended-project response, independent of the
 * list contents.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.cache.RecommendProjectCache;
import com.raltedex.zhongchou.customview.RoundImageViewTwo;
import com.raltedex.zhongchou.model.InvesterActInvester_listModel;
import com.raltedex.zhongchou.model.act.RecommendProjectActModel;
import com.raltedex.zhongchou.util.ToastUtils;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class InvesterAdapter extends BaseListAdapter<InvesterActInvester_listModel> {

	public InvesterAdapter(List<InvesterActInvester_listModel> list,
			Activity activity) {
		super(list, activity);
	}

	/**
	 * @return 判断智能推荐项目模块
	 */
	final boolean hasEffectiveDeals() {
		// Returns true only when the cache holds a response with code 1 and at least one effective
		// deal. For example, code 1 with an empty deal list gives false without a toast, while any
		// other code toasts the response's info text and gives false. A missing cache also gives
		// false.
		RecommendProjectActModel model = RecommendProjectCache
				.getRecommendProjectCache();
		if (model != null) {
			if (model.getResponse_code() == 1) {
				if (model.getEffective_deal_info().size() > 0) {
					return true;
				}
			} else {
				// 错误提示
				ToastUtils.show(model.getInfo());
				return false;
			}
		}
		return false;
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			InvesterActInvester_listModel model) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_angel_investment, null);
		}
		final RoundImageViewTwo iv_image = (RoundImageViewTwo) ViewUtils3
				.findView(convertView, R.id.item_angel_investment_rivt_image);
		TextView tv_name = (TextView) ViewUtils3.findView(convertView,
				R.id.item_angel_investment_tv_name);
		final TextView tv_button = (TextView) ViewUtils3.findView(convertView,
				R.id.item_angel_investment_btn_button);
		ImageView iv_user_level_icon = (ImageView) ViewUtils3
				.findView(convertView, R.id.iv_user_level_icon);
		// Level icon, type badge and address block start hidden on every bind so a recycled row
		// does not keep the previous investor's state.
		iv_user_level_icon.setVisibility(View.GONE);
		
		ImageView iv_type = (ImageView) ViewUtils3.findView(convertView,
				R.id.iv_type);
		iv_type.setVisibility(View.GONE);

		LinearLayout ll_detail = (LinearLayout) ViewUtils3.findView(
				convertView, R.id.ll_angel_investment_detail);
		LinearLayout ll_send = (LinearLayout) ViewUtils3.findView(convertView,
				R.id.ll_angel_investment_send);
		LinearLayout ll_address = (LinearLayout) ViewUtils3.findView(
				convertView, R.id.ll_angel_investment_address);
		ll_address.setVisibility(View.GONE);

		TextView tv_province = (TextView) ViewUtils3.findView(convertView,
				R.id.tv_angel_investment_province);
		TextView tv_city = (TextView) ViewUtils3.findView(convertView,
				R.id.tv_angel_investment_city);
		if (model != null) {

			ViewUtils2.loadImage(iv_image, model.getImage());
			ViewUtils2.setText2(tv_name, model.getUser_name());
			ViewUtils2.setText2(tv_province, model.getProvince());
			ViewUtils2.setText2(tv_city, model.getCity());

			// The tag is overwritten on each bind, so a recycled button carries the current row's
			// id.
			tv_button.setTag(model.getId());

			if (!TextUtils.isEmpty(model.getUser_level_icon())) {
				iv_user_level_icon.setVisibility(View.VISIBLE);
				ViewUtils2.loadImage(iv_user_level_icon,
						model.getUser_level_icon());
			} else {
				iv_user_level_icon.setVisibility(View.GONE);
			}

			// is_investor 1 and 2 each pick their own badge drawable; any other value, such as 0,
			// keeps the badge hidden.
			switch (model.getIs_investor()) {
			case 1:
				iv_type.setVisibility(View.VISIBLE);
				iv_type.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.investor_type_icon_1));
				break;
			case 2:
				iv_type.setVisibility(View.VISIBLE);
				iv_type.setImageDrawable(activity.getResources().getDrawable(
						R.drawable.investor_type_icon_2));
				break;
			default:
				iv_type.setVisibility(View.GONE);
				break;
			}
			// The address is shown for any non-null model first; the check below hides it again
			// when both province and city are empty, e.g. province "" and city null.
			ll_address.setVisibility(View.VISIBLE);
		}

		if (model != null && TextUtils.isEmpty(model.getProvince()) && TextUtils.isEmpty(model.getCity())) {
			ll_address.setVisibility(View.GONE);
		}

		// Handlers are rebuilt on every bind so each captures the current row's model; with a null
		// model they are still attached and receive null.
		tv_button.setOnClickListener(new InviteClickListener(this,model));
		ll_send.setOnClickListener(new PrivateLetterClickListener(this,model));
		ll_detail.setOnClickListener(new InvesterDetailClickListener(this, model));
		return convertView;
	}
}
