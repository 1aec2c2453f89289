/*
 * Lists deposit records and lets the user apply for an unfreeze, or cancel a pending one, from a
 * row. bindItemView writes the record text and shows at most one of two action buttons, depending
 * on status. The buttons open confirm dialogs whose confirm handlers call requestUnfreeze or
 * requestFreeze. Each request is posted through RequestManager with its own callback, which
 * reloads the JinMingxiActivity when the server answers with code 1.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class RefundListAdapter extends BaseListAdapter<Refund_listModel> {

	public RefundListAdapter(List<Refund_listModel> listModel,
			Activity activity) {
		super(listModel, activity);
	}

	@Override
	public View bindItemView(int position, View convertView, ViewGroup parent,
			Refund_listModel model) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_jinmingxi, null);
		}
		TextView tv_jinmingxi_deal_name = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_deal_name);
		TextView tv_jinmingxi_format_amount = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_format_amount);
		TextView tv_jinmingxi_status = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_status);
		TextView tv_jinmingxi_pay_type_info = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_pay_type_info);
		TextView tv_jinmingxi_create_time = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_create_time);
		TextView tv_jinmingxi_status_info = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_status_info);
		final TextView tv_jinmingxi_apply = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_apply);		
		final TextView tv_jinmingxi_cancle = ViewUtils3.findView(convertView,R.id.tv_jinmingxi_cancle);
		if(model!=null){
			ViewUtils2.setText2(tv_jinmingxi_deal_name, model.getDeal_name());
			ViewUtils2.setText2(tv_jinmingxi_format_amount, model.getFormat_amount());
			ViewUtils2.setText2(tv_jinmingxi_pay_type_info, model.getPay_type_info());
			ViewUtils2.setText2(tv_jinmingxi_create_time, model.getCreate_time());
			ViewUtils2.setText2(tv_jinmingxi_status_info, model.getStatus_info());
			// Both buttons are hidden first because rows are reused. Status 1 then shows only the
			// apply button, status 3 only the cancel button, and status 2 or any other value
			// leaves both hidden.
			tv_jinmingxi_cancle.setVisibility(View.GONE);
			tv_jinmingxi_apply.setVisibility(View.GONE);
			if(model.getStatus()==1)
			{
				// Status text is written only for statuses 1, 2 and 3; any other value keeps
				// whatever the reused row showed.
				tv_jinmingxi_status.setText("诚意金已冻结");
				tv_jinmingxi_cancle.setVisibility(View.GONE);
				tv_jinmingxi_apply.setVisibility(View.VISIBLE);//解冻
			}
			else if(model.getStatus()==2){
				tv_jinmingxi_status.setText("解冻");
			}else if(model.getStatus()==3){
				tv_jinmingxi_status.setText("申请解冻审核中");
				tv_jinmingxi_apply.setVisibility(View.GONE);
				tv_jinmingxi_cancle.setVisibility(View.VISIBLE);//取消解冻
			}
		}
		// New listeners are attached on every bind, so a reused row's buttons act on the current
		// model rather than the one shown before.
		tv_jinmingxi_apply.setOnClickListener(new FreezeClickListener(this, model));
		tv_jinmingxi_cancle.setOnClickListener(new UnfreezeClickListener(this, model));
		
		return convertView;
	}
	
	/**
	 * Posts act tg_money_freeze with act_2 set_money_freeze, the fields added by putUser and the
	 * record id. UnfreezeConfirmListener calls it when the cancel-unfreeze dialog is confirmed.
	 */
	protected void requestFreeze(Refund_listModel refundModel)
	{
		RequestModel model=new RequestModel();
		model.putActAndAct_2("tg_money_freeze", "set_money_freeze");
		model.putUser();
		model.put("id", refundModel.getId());
		
		FreezeRequestCallback callback=new FreezeRequestCallback(this);
		
		RequestManager.getInstance().post(model, callback);
	}
	
	/**
	 * Same request as requestFreeze but with act_2 set_money_unfreeze. FreezeConfirmListener calls
	 * it when the apply-unfreeze dialog is confirmed.
	 */
	protected void requestUnfreeze(Refund_listModel refundModel)
	{
		RequestModel model=new RequestModel();
		model.putActAndAct_2("tg_money_freeze", "set_money_unfreeze");
		model.putUser();
		model.put("id", refundModel.getId());
		
		UnfreezeRequestCallback callback=new UnfreezeRequestCallback(this);
		
		RequestManager.getInstance().post(model, callback);
	}

}
