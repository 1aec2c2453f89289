/*
 * List adapter for consignee records that fills a row from item_list_act_consignee with name,
 * province, city, address, zip code and mobile number. Rows are reused when the list passes one
 * back. Each bind looks up the six text views afresh instead of caching them.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.ConsigneeModel;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

/**
 * 收货人信息适配器
 */
public class ConsigneeListAdapter extends BaseListAdapter<ConsigneeModel> {
    @SuppressWarnings("unused")
    private Activity activity2;

    public ConsigneeListAdapter(List<ConsigneeModel> listModel,
                                Activity activity) {

        super(listModel, activity);
        this.activity2 = activity;
    }

    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent,
                             ConsigneeModel item) {

        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.item_list_act_consignee, null);
        }
        // Lookups repeat on each bind because no holder is stored in the row tag, so any change to
        // these layout ids must be mirrored here.
        TextView item_consigness_tv_consignee = ViewUtils3.find(convertView, R.id.item_consigness_tv_consignee);
        TextView item_consigness_tv_province = ViewUtils3.find(convertView, R.id.item_consigness_tv_province);
        TextView item_consigness_tv_city = ViewUtils3.find(convertView, R.id.item_consigness_tv_city);
        TextView item_consigness_tv_address = ViewUtils3.find(convertView, R.id.item_consigness_tv_address);
        TextView item_consigness_tv_zip = ViewUtils3.find(convertView, R.id.item_consigness_tv_zip);
        TextView item_consigness_tv_mobile = ViewUtils3.find(convertView, R.id.item_consigness_tv_mobile);
        // With a null item, the row keeps the text from its previous use.
        if (item != null) {
            ViewUtils2.setText2(item_consigness_tv_consignee, item.getConsignee());
            ViewUtils2.setText2(item_consigness_tv_province, item.getProvince());
            ViewUtils2.setText2(item_consigness_tv_city, item.getCity());
            // Only the address carries a fixed label prefix. For example, an address of Room 3
            // shows as 详细地址:  Room 3, with two spaces after the colon.
            ViewUtils2.setText2(item_consigness_tv_address, "详细地址:  " + item.getAddress());
            ViewUtils2.setText2(item_consigness_tv_zip, item.getZip());
            ViewUtils2.setText2(item_consigness_tv_mobile, item.getMobile());
        }

        return convertView;
    }
}
