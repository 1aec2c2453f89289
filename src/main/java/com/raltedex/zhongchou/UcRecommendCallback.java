/*
 * Receives a page of recommendations for UcRecommendActivity. On response_code 1 it updates
 * pageModel and merges recommend_info into recommendList through adapter.loadItems, using the
 * isRefresh flag fixed at construction. onFinish ends the listView's pull-to-refresh animation.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcRecommendActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;

class UcRecommendCallback extends ModelCallBack<UcRecommendActModel> {

    final UcRecommendActivity activity;

    private final boolean isRefresh;

    UcRecommendCallback(UcRecommendActivity activity, boolean isRefresh){
        this.activity=activity;
        this.isRefresh=isRefresh;
    }

    public void onRecommendsLoaded(final UcRecommendActModel actModel) {
        if (ResponseChecker.checkResponse(actModel)) {
            return;
        }

        switch (actModel.getResponse_code()) {
            case 1: {
                activity.pageModel.update(actModel.getPage());
                // isRefresh lets loadItems tell a reload from an appended page.
                activity.adapter.loadItems(activity.recommendList, actModel.getRecommend_info(), isRefresh);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(UcRecommendActModel model) {
        onRecommendsLoaded((UcRecommendActModel) model);
    }
}
