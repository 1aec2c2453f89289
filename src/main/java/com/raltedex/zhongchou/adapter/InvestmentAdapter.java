/*
 * Binds one investment record per row: id, investor name, stock value, price, pay time and order
 * status. Each row shows either a button that opens the return-setting screen or the repayment
 * info text, chosen by the record's to_repay flag.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.InvestmentModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class InvestmentAdapter extends BaseListAdapter<InvestmentModel> {
    public InvestmentAdapter(List<InvestmentModel> items, Activity activity) {
        super(items, activity);
    }


    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent, InvestmentModel model) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_account_investment, null);
        }
        TextView id = ViewUtils3.findView(convertView, R.id.tv_investment_id);
        TextView userName = ViewUtils3.findView(convertView, R.id.tv_investment_user_name);
        TextView stockNum = ViewUtils3.findView(convertView, R.id.tv_investment_format_investment_stock_value);
        TextView price = ViewUtils3.findView(convertView, R.id.tv_investment_format_deal_price);
        TextView time = ViewUtils3.findView(convertView, R.id.tv_investment_format_pay_time);
        TextView status = ViewUtils3.findView(convertView, R.id.tv_investment_order_status_info);
        TextView bank = ViewUtils3.findView(convertView, R.id.tv_investment_repay_info);
        // The repay text and the button are both hidden first so a recycled row starts with
        // neither; for a non-null model the branch below reveals one of them.
        bank.setVisibility(View.GONE);
        TextView rightNow = ViewUtils3.findView(convertView, R.id.tv_set_return);
        rightNow.setVisibility(View.GONE);
        if (model != null) {
            ViewUtils2.setText2(id, model.getId());
            ViewUtils2.setText2(userName, model.getUser_name());
            ViewUtils2.setText2(stockNum, model.getFormat_investment_stock_value());
            ViewUtils2.setText2(price, model.getFormat_deal_price());
            ViewUtils2.setText2(time, model.getFormat_pay_time());
            ViewUtils2.setText2(status, model.getOrder_status_info());
            ViewUtils2.setText2(bank, model.getRepay_info());

            // The listener is set even while the button stays hidden; it captures this row's
            // model, so each rebind replaces it.
            rightNow.setOnClickListener(new InvestmentRightNowClickListener(this, model));

            // to_repay 1 shows the button and keeps the repay text hidden; 0 or any other value
            // shows the repay text instead.
            if (model.getTo_repay() == 1) {
//			此处可设置回报
                rightNow.setVisibility(View.VISIBLE);
            } else {
                bank.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
