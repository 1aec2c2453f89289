/*
 * Binds one payment log entry per row, showing its info text, formatted amount, payment type and
 * formatted creation time. Rows are recycled; the four texts are overwritten on each bind when the
 * model is non-null, and no click handling is attached.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.PaidListModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class LoanAdapter extends BaseListAdapter<PaidListModel> {
    public LoanAdapter(List<PaidListModel> items, Activity activity) {
        super(items, activity);
    }


    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent, PaidListModel model) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_account_loan, null);
        }
        TextView remarks = ViewUtils3.findView(convertView, R.id.tv_loan_remarks);
        TextView payMoney = ViewUtils3.findView(convertView, R.id.tv_loan_paymoney);
        TextView payWay = ViewUtils3.findView(convertView, R.id.tv_loan_payway);
        TextView payTime = ViewUtils3.findView(convertView, R.id.tv_loan_paytime);

        // With a null model the row keeps whatever texts a previous bind left in the recycled
        // view.
        if (model != null) {
            ViewUtils2.setText2(remarks, model.getLog_info());
            ViewUtils2.setText2(payMoney, model.getFormat_money());
            ViewUtils2.setText2(payWay, model.getPay_type());
            ViewUtils2.setText2(payTime, model.getFormat_create_time());
        }
        return convertView;
    }
}
