/*
 * Opens the detail screen for a tapped recommendation. Deal type 0 goes to DealDetailActivity and
 * type 1 to EquityDetailActivity, each receiving the deal id as extra_id.
 */
package com.raltedex.zhongchou;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.raltedex.zhongchou.model.UcRecommendActRecommend_infoModel;

class UcRecommendItemClickListener implements AdapterView.OnItemClickListener {

    final UcRecommendActivity activity;

    UcRecommendItemClickListener(UcRecommendActivity activity){
        this.activity=activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { // 跳转到项目详情页
        // The row id, not the position, is cast to int to index recommendList.
        UcRecommendActRecommend_infoModel model = activity.recommendList.get((int) id);
        Intent intent = new Intent();
        
        if (model.getDeal_type() == 0) {
            intent.setClass(activity, DealDetailActivity.class);
            intent.putExtra("extra_id", model.getDeal_id());
        } else if (model.getDeal_type() == 1) {
            intent.setClass(activity, EquityDetailActivity.class);
            intent.putExtra("extra_id", model.getDeal_id());
        }
        
        activity.startActivity(intent);
    }
}
