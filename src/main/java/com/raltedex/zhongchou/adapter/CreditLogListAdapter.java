/*
 * List adapter for credit log entries that shows the description, time and point change. It marks
 * each change as an increase or a decrease by darkening one of two labels and greying the other.
 * Rows are inflated through the activity's layout inflater and reused when recycled.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.LogListItemModel;
import com.raltedex.zhongchou.util.NumberParser;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class CreditLogListAdapter extends BaseListAdapter<LogListItemModel> {

    public CreditLogListAdapter(List<LogListItemModel> listModel, Activity activity) {
        super(listModel, activity);
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent,
                             LogListItemModel item) {
        if (convertView == null) {
            // Inflates through activity.getLayoutInflater() instead of the inherited inflater that
            // the other adapters use.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_credit_details_list, null);
        }
        TextView tvLogInfo = ViewUtils3.find(convertView, R.id.tv_log_info);
        TextView tvLogTime = ViewUtils3.find(convertView, R.id.tv_log_time);
        TextView tvPoint = ViewUtils3.find(convertView, R.id.tv_point);
        TextView tvAdd = ViewUtils3.find(convertView, R.id.tv_add);
        TextView tvReduce = ViewUtils3.find(convertView, R.id.tv_reduce);

        if (item != null) {
            ViewUtils2.setText2(tvLogInfo, item.getLog_info());
            ViewUtils2.setText2(tvLogTime, item.getLog_time());
            ViewUtils2.setText2(tvPoint, item.getPoint());
            // Only a parsed value above zero darkens the add label. For example, "5" makes add
            // black and reduce grey, while "-3" or "0" makes reduce black. Both colours are set in
            // each branch, so a recycled row never keeps the previous entry's highlight.
            if (NumberParser.parseDouble(item.getPoint(), 0.0) > 0.0) {
                tvAdd.setTextColor(Color.parseColor("#000000"));
                tvReduce.setTextColor(Color.parseColor("#ADADAD"));
            } else {
                tvAdd.setTextColor(Color.parseColor("#ADADAD"));
                tvReduce.setTextColor(Color.parseColor("#000000"));
            }
        }
        return convertView;
    }
}
