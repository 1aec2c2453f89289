/*
 * Handles the reply to a recommendation delete: when checkResponse returns false and response_code
 * is 1, it removes the item at the captured position from the adapter's list and calls
 * notifyDataSetChanged so the rows redraw.
 */
package com.raltedex.zhongchou.adapter;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class RecommendDeleteCallback extends ModelCallBack<BaseModel> {
    final RecommendAdapter adapter;
    private final int position;


    RecommendDeleteCallback(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onSuccessModel(BaseModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1: {
                    adapter.items.remove(adapter.getItem(position));
                    adapter.notifyDataSetChanged();
                    break;
                }
                default:
            }
        }
    }
}
