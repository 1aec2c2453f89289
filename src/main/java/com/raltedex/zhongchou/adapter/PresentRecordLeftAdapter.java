/*
 * List adapter for the left-hand withdrawal record list: each row shows a Refund_listModel's
 * money, creation time, status text and reply memo. bindItemView is the BaseListAdapter hook
 * overridden here; it gets the row position, the recycled view and the row's model, and uses the
 * inherited inflater.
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
 * 提现记录左边
 *
 */
public class PresentRecordLeftAdapter extends BaseListAdapter<Refund_listModel> {


    public PresentRecordLeftAdapter(List<Refund_listModel> datas,
                                    Activity activity) {
        super(datas, activity);
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent,
                             Refund_listModel model) {
        // A recycled row is reused as is and only a fresh one is inflated. With a null parent the
        // inflated root gets no layout params from the list.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_presentrecord_left,
                    null);
        }

        // The views are looked up again on every call rather than cached, so each call binds into
        // the children of the view it returns.
        TextView tv_presentrecord_left_money = ViewUtils3.findView(convertView,
                R.id.tv_presentrecord_left_money);
        TextView tv_presentrecord_left_pay_time = ViewUtils3.findView(
                convertView, R.id.tv_presentrecord_left_pay_time);
        TextView tv_presentrecord_left_status_info = ViewUtils3.findView(
                convertView, R.id.tv_presentrecord_left_status_info);
        TextView tv_presentrecord_left_code_reply_memo = ViewUtils3.findView(
                convertView, R.id.tv_presentrecord_left_code_reply_memo);
        // With a null model nothing is set, so a recycled row keeps the text it showed last.
        if (null != model) {
            ViewUtils2.setText2(tv_presentrecord_left_money, model.getMoney());
            ViewUtils2.setText2(tv_presentrecord_left_pay_time, model.getCreate_time());
            ViewUtils2.setText2(tv_presentrecord_left_status_info, model.getStatus_info());
            ViewUtils2.setText2(tv_presentrecord_left_code_reply_memo, model.getReply_memo());
        }
        return convertView;
    }

}
