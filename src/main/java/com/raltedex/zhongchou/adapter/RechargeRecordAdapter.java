/*
 * List adapter for the recharge record list: each row shows a Refund_listModel's title, formatted
 * amount, request number, creation time and code info, using the item_rechargerecord_right layout.
 * It overrides the BaseListAdapter bindItemView hook and uses the inherited inflater.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

/**
 * 充值记录
 * 
 */
public class RechargeRecordAdapter extends
        BaseListAdapter<Refund_listModel> {

    public RechargeRecordAdapter(List<Refund_listModel> datas,
                                 Activity activity) {
        super(datas, activity);
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent,
                             Refund_listModel model) {
        // Only a fresh row is inflated, and with no parent it gets no layout params from the list.
        // A recycled row is rebound in place.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rechargerecord_right,
                    null);
        }

        // The views are looked up on every call rather than held in a tag, so each call works on
        // the children of the view it returns.
        TextView tv_rechargerecord_right_title = ViewUtils3.findView(convertView,
                R.id.tv_rechargerecord_right_title);
        TextView tv_rechargerecord_right_format_amount = ViewUtils3.findView(convertView,
                R.id.tv_rechargerecord_right_format_amount);
        TextView tv_rechargerecord_right_requestNo = ViewUtils3.findView(convertView,
                R.id.tv_rechargerecord_right_requestNo);
        TextView tv_rechargerecord_right_create_time = ViewUtils3.findView(convertView,
                R.id.tv_rechargerecord_right_create_time);
        TextView tv_rechargerecord_right_code_info = ViewUtils3.findView(convertView,
                R.id.tv_rechargerecord_right_code_info);
        // With a null model no setter runs, and a recycled row keeps the text of the item it
        // showed before.
        if (null != model) {
            ViewUtils2.setText2(tv_rechargerecord_right_title, model.getTitle());
            ViewUtils2.setText2(tv_rechargerecord_right_format_amount, model.getFormat_amount());
            ViewUtils2.setText2(tv_rechargerecord_right_requestNo, model.getRequestNo());
            ViewUtils2.setText2(tv_rechargerecord_right_create_time, model.getCreate_time());
            ViewUtils2.setText2(tv_rechargerecord_right_code_info, model.getCode_info());
        }
        return convertView;
    }

}
