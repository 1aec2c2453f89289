/*
 * Binds one payment record per row, showing the amount with a yuan sign, the creation time and the
 * paid status. Unpaid rows become tappable and open the payment screen through
 * RecordPayClickListener; paid rows get no click handler.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.RecordModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class RecordAdapter extends BaseListAdapter<RecordModel> {
    public RecordAdapter(List<RecordModel> items, Activity activity) {
        super(items, activity);
    }


    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent, RecordModel model) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_act_uc_account_record, null);
        }
        TextView tvTitle = ViewUtils3.findView(convertView, R.id.item_UcAccountRecord_tv_title);
        TextView tvMoney = ViewUtils3.findView(convertView, R.id.item_UcAccountRecord_tv_money);
        TextView tvTime = ViewUtils3.findView(convertView, R.id.item_UcAccountRecord_tv_time);
        TextView tvStatus = ViewUtils3.findView(convertView, R.id.item_UcAccountRecord_tv_status);
        // With a null model the row keeps the texts and listener left by its previous bind.
        if (model != null) {
            // A money value of 100 shows as "￥100"; the sign is added here, not by the model.
            ViewUtils2.setText2(tvMoney, "￥" + model.getMoney());
            ViewUtils2.setText2(tvTime, model.getCreate_time());
            // Only is_paid 1 counts as paid; any other value, including 0, is treated as unpaid.
            if (model.getIs_paid() == 1) {
                ViewUtils2.setText2(tvStatus, "类型:已支付");
                convertView.setOnClickListener(null);
            } else {
                ViewUtils2.setText2(tvStatus, "类型:未支付");
                // Only unpaid records register the pay click handler; a recycled paid row drops it.
                convertView.setOnClickListener(new RecordPayClickListener(this, model));
            }
        }
        return convertView;
    }
}
