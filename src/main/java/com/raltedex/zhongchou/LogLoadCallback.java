/*
 * Applies a point-log reply to CreditDetailsActivity. On code 1 it takes the paging values, then
 * either reports an empty result or merges log_list into logItems and refreshes the adapter.
 * onFinish ends the pull-to-refresh and updates the activity's empty view.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.UcPointLogActModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

/**
 * Fills the credit (point) log; isLoadMore decides between appending and replacing.
 */
class LogLoadCallback extends ModelCallBack<UcPointLogActModel> {
    final CreditDetailsActivity activity;
    private final boolean isLoadMore;

    LogLoadCallback(CreditDetailsActivity activity, boolean isLoadMore) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
    }

    public void handlePointLog(UcPointLogActModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            switch (model.getResponse_code()) {
                case 1:
                    // Paging is stored before the empty check, so even an empty page moves
                    // currentPage and totalPages.
                    if (model.getPage() != null) {
                        this.activity.currentPage = model.getPage().getPage();
                        this.activity.totalPages = model.getPage().getPage_total();
                    }
                    // An empty or missing list returns before anything is cleared. So a pull-down
                    // that finds nothing still shows the previous log rows alongside the toast.
                    if (model.getLog_list() == null || model.getLog_list().size() <= 0) {
                        ToastUtils.show("未找到数据!");
                        return;
                    }
                    // Only a non-empty reload clears the list; a load-more keeps the earlier pages
                    // and adds this one after them.
                    if (!this.isLoadMore) {
                        this.activity.logItems.clear();
                    }
                    this.activity.logItems.addAll(model.getLog_list());
                    this.activity.logAdapter.refreshItems(this.activity.logItems);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public void onSuccessModel(UcPointLogActModel model) {
        handlePointLog(model);
    }

    @Override
    public void onFinish() {
        this.activity.refreshListView.onRefreshComplete();
        // This runs after onRefreshComplete, so the empty view reflects logItems as the handler
        // above left it.
        this.activity.updateEmptyView();
    }
}
