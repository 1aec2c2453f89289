/*
 * Delete label handler for one recommendation row; it forwards the row position captured at bind
 * time to deleteRecommend.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

class RecommendDeleteClickListener implements View.OnClickListener {
    final RecommendAdapter adapter;
    private final int position;


    RecommendDeleteClickListener(RecommendAdapter recommendAdapter, int position) {
        this.adapter = recommendAdapter;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        adapter.deleteRecommend(position);
    }
}
