/*
 * Shows deal rows in two layouts chosen per item by status. getItemViewType maps each item to 0 or
 * 1 from its type and status fields. bindItemView inflates the matching layout when no view is
 * passed in and hands it to the binder for that type. Items of type 1 show the equity fields
 * (investment amount, equity status text, colour and progress drawable), and all other items show
 * the plain price and status fields. Status-0 rows also run a countdown kept on a view tag, and
 * status-1 rows add a percentage, a person value and a time line.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Deal_listModel;
import com.raltedex.zhongchou.util.Countdown;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class DealListAdapter extends BaseListAdapter<Deal_listModel>
{

	public DealListAdapter(List<Deal_listModel> listModel, Activity activity)
	{
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent, Deal_listModel model)
	{
		// The same type picks both the layout and the binder, so a reused view always carries the
		// ids its binder looks up, as long as getViewTypeCount and getItemViewType agree.
		final int type = getItemViewType(position);
		switch (type)
		{
		case 0:
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_list_project_status0, null);
			}
			break;
		case 1:
			if (convertView == null)
			{
				convertView = inflater.inflate(R.layout.item_list_project_status1, null);
			}
			break;
		// getItemViewType only returns 0 or 1, so the default branches are never reached.
		default:
			break;
		}
		switch (type)
		{
		case 0:
			bindStatus0View(convertView, model);
			break;
		case 1:
			bindStatus1View(convertView, model);
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Fills a row whose status (equity status for type-1 items) is 0. The model must be non-null
	 * because it is read directly. The type check chooses between the equity fields and the plain
	 * fields for the amount, the status badge and the progress drawable. The image, name and limit
	 * price are bound the same way for both.
	 */
	private void bindStatus0View(View convertView, Deal_listModel model)
	{
		TextView tvSupportAmount = (TextView) ViewUtils3.findView(convertView, R.id.tv_support_amount);
		TextView tvStatus = ViewUtils3.findView(convertView, R.id.listitem_project_tv_status);
		ProgressBar pb_percent = ViewUtils3.findView(convertView, R.id.listitem_project_pb_percent);
		pb_percent.setProgress(model.getPercent());
		if (model.getType() == 1)
		{
			ViewUtils2.setText2(tvSupportAmount, model.getInvote_money_format());
			ViewUtils2.setBackgroundAndText(tvStatus, model.getEquity_status_expression(), model.getEquity_color());
			pb_percent.setProgressDrawable(activity.getResources().getDrawable(model.getEquity_pb_color()));
		} else
		{
			ViewUtils2.setText2(tvSupportAmount, "¥" + model.getTotal_virtual_price());
			ViewUtils2.setBackgroundAndText(tvStatus, model.getStatus_expression(), model.getColor());
			pb_percent.setProgressDrawable(activity.getResources().getDrawable(model.getPb_color()));
		}

		ImageView iv_image = ViewUtils3.findView(convertView, R.id.project_listitem_iv_image);
		ViewUtils2.loadImageFitWidth(iv_image, model.getImage());

		TextView tv_name = ViewUtils3.findView(convertView, R.id.project_listitem_tv_name);
		ViewUtils2.setText2(tv_name, model.getName());

		TextView tv_limit_price = ViewUtils3.findView(convertView, R.id.listitem_project_tv_limit_price);
		ViewUtils2.setText2(tv_limit_price, "￥" + model.getLimit_price());

		TextView tv_left_begin_time = ViewUtils3.findView(convertView, R.id.tv_left_begin_time);
		// The tag holds the view's countdown. A recycled view restarts it (start stops the old one)
		// with this model's left_begin_time.
		Countdown countdown = (Countdown) tv_left_begin_time.getTag();
		if (countdown == null)
		{
			countdown = new Countdown();
			tv_left_begin_time.setTag(countdown);
		}
		countdown.start(tv_left_begin_time, model.getLeft_begin_time(), new CountdownCallback(this));
	}

	/**
	 * Fills a row whose status (equity status for type-1 items) is not 0. It binds the same common
	 * fields as the status-0 binder plus the percent text, the person value and a time caption
	 * with its value.
	 */
	private void bindStatus1View(View convertView, Deal_listModel model)
	{
		TextView tvSupportAmount = ViewUtils3.findView(convertView, R.id.listitem_project_tv_support_amount);
		TextView tvStatus = ViewUtils3.findView(convertView, R.id.listitem_project_tv_status);
		ProgressBar pb_percent = ViewUtils3.findView(convertView, R.id.listitem_project_pb_percent);
		pb_percent.setProgress(model.getPercent());
		if (model.getType() == 1)
		{
			ViewUtils2.setText2(tvSupportAmount, model.getInvote_money_format());
			ViewUtils2.setBackgroundAndText(tvStatus, model.getEquity_status_expression(), model.getEquity_color());
			pb_percent.setProgressDrawable(activity.getResources().getDrawable(model.getEquity_pb_color()));
		} else
		{
			ViewUtils2.setText2(tvSupportAmount, "¥" + model.getTotal_virtual_price());
			ViewUtils2.setBackgroundAndText(tvStatus, model.getStatus_expression(), model.getColor());
			pb_percent.setProgressDrawable(activity.getResources().getDrawable(model.getPb_color()));
		}

		ImageView iv_image = (ImageView) ViewUtils3.findView(convertView, R.id.project_listitem_iv_image);
		ViewUtils2.loadImageFitWidth(iv_image, model.getImage());

		TextView tv_name = (TextView) ViewUtils3.findView(convertView, R.id.project_listitem_tv_name);
		ViewUtils2.setText2(tv_name, model.getName());

		TextView tv_limit_price = (TextView) ViewUtils3.findView(convertView, R.id.listitem_project_tv_limit_price);
		ViewUtils2.setText2(tv_limit_price, "¥" + model.getLimit_price());

		TextView tv_percent = (TextView) ViewUtils3.findView(convertView, R.id.listitem_project_tv_percent);
		ViewUtils2.setText2(tv_percent, model.getPercent_format());

		TextView tv_person = (TextView) ViewUtils3.findView(convertView, R.id.tv_person);
		ViewUtils2.setText2(tv_person, model.getPerson());

		TextView tv_time = (TextView) ViewUtils3.findView(convertView, R.id.listitem_project_tv_time);
		TextView tv_remaining_time = (TextView) ViewUtils3.findView(convertView, R.id.listitem_project_tv_remaining_time);

		// A remain_days of 0 shows the end-time caption with end_time. Any other value, for
		// example 3, shows the remaining-time caption with remain_days_format.
		if (model.getRemain_days() == 0)
		{
			// 已经结束
			ViewUtils2.setText2(tv_time, "结束时间");
			ViewUtils2.setText2(tv_remaining_time, model.getEnd_time());
		} else
		{
			ViewUtils2.setText2(tv_time, "剩余时间");
			ViewUtils2.setText2(tv_remaining_time, model.getRemain_days_format());
		}

	}

	/**
	 * Must stay 2 because getItemViewType returns 0 or 1, and the list keeps reused views apart by
	 * type.
	 */
	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	/**
	 * For type 1 only equity_status is read, and for every other type only status. For example,
	 * type 1 with equity_status 0 gives 0, type 1 with equity_status 2 gives 1, and type 0 with
	 * status 0 gives 0.
	 */
	@Override
	public int getItemViewType(int position)
	{
		if (items.get(position).getType() == 1)
		{
			if (items.get(position).getEquity_status() == 0)
			{

				return 0;
			} else
			{
				return 1;
			}
		} else
		{
			if (items.get(position).getStatus() == 0)
			{
				return 0;
			} else
			{
				return 1;
			}
		}
	}
}
