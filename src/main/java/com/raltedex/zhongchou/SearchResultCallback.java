/*
 * Fills SearchResultActivity's deal list from a search response. On response code 1, it copies the
 * paging numbers, then either replaces or extends dealList according to appendMode and refreshes
 * the adapter. A missing or empty deal list shows a not-found toast instead. onFinish ends the
 * list's pull-to-refresh animation.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.DealsActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class SearchResultCallback extends
        ModelCallBack<DealsActModel> {
    public void onDealsLoaded(
            DealsActModel actModel) {
        // A true result from ResponseChecker.checkResponse ends handling. Any response code other
        // than 1 does nothing.
        if (ResponseChecker
                .checkResponse(actModel))
            return;
        switch (actModel
                .getResponse_code()) {
            case 1:
                // Without page data, page and maxPage keep their earlier values.
                if (actModel.getPage() != null) {
                    activity.page = actModel
                            .getPage()
                            .getPage();
                    activity.maxPage = actModel
                            .getPage()
                            .getPage_total();
                }
                // An empty or missing page leaves dealList untouched even when appendMode is
                // false, so earlier results stay visible beside the toast.
                if (actModel.getDeal_list() != null
                        && actModel
                                .getDeal_list()
                                .size() > 0) {
                    // With appendMode false the old results are cleared. With it true, the new
                    // deals follow the old ones; for example, 20 shown deals plus a page of 10
                    // gives 30.
                    if (!appendMode) {
                        activity.dealList
                                .clear();
                    }
                    activity.dealList
                            .addAll(actModel
                                    .getDeal_list());
                    activity.adapter
                            .refreshItems(activity.dealList);
                } else {
                    ToastUtils
                            .show("未找到数据!");
                }
                break;
        }
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
    }

    SearchResultCallback(
            SearchResultActivity activity,
            boolean appendMode) {
        this.activity = activity;
        this.appendMode = appendMode;
    }

    @Override
    public void onSuccessModel(
            DealsActModel actModel) {
        onDealsLoaded((DealsActModel) actModel);
    }

    private final boolean appendMode;
    final SearchResultActivity activity;
}
