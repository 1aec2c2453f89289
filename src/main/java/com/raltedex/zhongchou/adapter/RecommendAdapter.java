/*
 * Binds the user's recommended deals, one per row, with image, name, creation time and a
 * one-character type tag, and lets each row delete its entry. A delete click calls deleteRecommend
 * with the row position, which posts the request; RecommendDeleteCallback then removes that
 * position's item and redraws the list.
 */
package com.raltedex.zhongchou.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.zhongchou.R;
import com.raltedex.zhongchou.model.RequestModel;
import com.raltedex.zhongchou.model.UcRecommendActRecommend_infoModel;
import com.raltedex.zhongchou.request.RequestManager;
import com.raltedex.zhongchou.util.ViewUtils2;
import com.raltedex.zhongchou.util.ViewUtils3;

import java.util.List;

public class RecommendAdapter extends BaseListAdapter<UcRecommendActRecommend_infoModel> {
    public RecommendAdapter(List<UcRecommendActRecommend_infoModel> items, Activity activity) {
        super(items, activity);
    }


    /**
     * The id is read from items at position, so the position must still index the list when the
     * click happens; List.get throws IndexOutOfBoundsException otherwise.
     */
    void deleteRecommend(int position) {
        RequestModel params = new RequestModel();
        params.putAct("uc_delete_recommend");
        params.putUser();
        params.put("id", items.get(position).getId());
        RecommendDeleteCallback h = new RecommendDeleteCallback(this, position);
        RequestManager.getInstance().post(params, h);
    }


    @Override
    public View bindItemView(int position, View convertView, ViewGroup parent, UcRecommendActRecommend_infoModel model) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_uc_recommend, null);
        }
        ImageView ivImage = ViewUtils3.findView(convertView, 2131100479);
        TextView tvTitle = ViewUtils3.findView(convertView, R.id.item_uc_recommend_tv_title);
        TextView tvDate = ViewUtils3.findView(convertView, R.id.item_uc_recommend_tv_date);
        TextView tvState = ViewUtils3.findView(convertView, R.id.item_uc_recommend_tv_state);
        TextView tv_delete = ViewUtils3.findView(convertView, R.id.tv_delete);
        if (model != null) {
            ViewUtils2.loadImage(ivImage, model.getDeal_image());
            ViewUtils2.setText2(tvTitle, model.getDeal_name());
            ViewUtils2.setText2(tvDate, model.getCreate_time());
            // Deal type 1 gets the tag "股"; every other type, including 0, gets "普", both with the
            // same padding.
            if (model.getDeal_type() == 1) {
                tvState.setPadding(10, 10, 10, 10);
                ViewUtils2.setText2(tvState, "股");
            } else {
                tvState.setPadding(10, 10, 10, 10);
                ViewUtils2.setText2(tvState, "普");
            }
            // The delete listener captures the bound position and is only replaced when the model
            // is non-null.
            tv_delete.setOnClickListener(new RecommendDeleteClickListener(this, position));
        }
        return convertView;
    }
}
