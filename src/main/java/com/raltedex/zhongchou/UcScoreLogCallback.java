/*
 * Loads one page of the points log into IntegralDetailsActivity: on a code-1 response it copies
 * the paging info, then replaces or extends logList and refreshes the adapter.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.UcScoreLogActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class UcScoreLogCallback extends ModelCallBack<UcScoreLogActModel> {
    final IntegralDetailsActivity activity;
    private final boolean isLoadMore;

    UcScoreLogCallback(IntegralDetailsActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    public void handleScoreLog(UcScoreLogActModel model) {
        // Runs only when ResponseChecker.checkResponse returns false, and only response code 1
        // changes anything.
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    if (model.getPage() != null) {
                        this.activity.page = model.getPage().getPage();
                        this.activity.pageCount = model.getPage().getPage_total();
                    }
                    // An empty page keeps the rows already in logList and only shows a toast,
                    // although page and pageCount have already been updated.
                    if (model.getLog_list() == null || model.getLog_list().size() <= 0) {
                        ToastUtils.show("未找到数据!");
                        return;
                    }
                    // For example, with 20 rows shown and a 10-row page, a reload leaves 10 rows
                    // and a load-more leaves 30.
                    if (!this.isLoadMore) {
                        this.activity.logList.clear();
                    }
                    this.activity.logList.addAll(model.getLog_list());
                    this.activity.adapter.refreshItems(this.activity.logList);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onSuccessModel(UcScoreLogActModel baseModel) {
        handleScoreLog((UcScoreLogActModel) baseModel);
    }

    /**
     * Runs on success and failure alike, so the list view's onRefreshComplete() and the activity's
     * updateEmptyView() are always called.
     */
    @Override
    public void onFinish() {
        this.activity.listView.onRefreshComplete();
        this.activity.updateEmptyView();
    }
}
