/*
 * Loads one page of the investment list into InvestmentProjectsActivity. It copies the paging
 * info, replaces or extends the shared investors list, and redraws the adapter in the mode given
 * by pageIndex. A loading dialog covers the request.
 */
package com.raltedex.zhongchou;

import android.app.Dialog;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.MineInvestorStatusModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.DialogUtils;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class MineInvestorStatusCallback extends ModelCallBack<MineInvestorStatusModel> {
    final InvestmentProjectsActivity activity;
    private final boolean isLoadMore;
    private final int pageIndex;
    private Dialog dialog;

    MineInvestorStatusCallback(InvestmentProjectsActivity activity, boolean isLoadMore, int pageIndex) {
        this.activity = activity;
        this.isLoadMore = isLoadMore;
        this.pageIndex = pageIndex;
    }

    /**
     * Runs only when ResponseChecker.checkResponse returns false; the response code is not
     * checked.
     */
    public void handleInvestorStatus(MineInvestorStatusModel model) {
        if (!ResponseChecker.checkResponse(model)) {
            if (model.getPage() != null) {
                this.activity.page = model.getPage().getPage();
                this.activity.pageCount = model.getPage().getPage_total();
            }
            // An empty or missing page clears investors even when loading more, so an empty
            // further page empties the screen and shows a toast.
            if (model.getInvestor_list() == null || model.getInvestor_list().size() <= 0) {
                this.activity.investors.clear();
                this.activity.adapter.refreshItems(this.activity.investors);
                ToastUtils.show("未找到数据!");
                return;
            }
            // A fresh load replaces the list and a load-more appends to it. For example, with 10
            // rows shown and a 5-row page, a fresh load leaves 5 rows and a load-more leaves 15.
            if (!this.isLoadMore) {
                this.activity.investors.clear();
            }
            this.activity.investors.addAll(model.getInvestor_list());
            // pageIndex is the value given to the constructor; it is set before refreshItems so
            // the new rows are drawn in that mode.
            this.activity.adapter.setStockMode(this.pageIndex);
            this.activity.adapter.refreshItems(this.activity.investors);
        }
    }

    @Override
    public void onSuccessModel(MineInvestorStatusModel baseModel) {
        handleInvestorStatus((MineInvestorStatusModel) baseModel);
    }

    @Override
    public void onStart() {
        this.dialog = DialogUtils.showLoadingDialog("");
    }

    @Override
    public void onFinish() {
        // The dialog is dismissed only if onStart created one; the list view's onRefreshComplete()
        // always runs.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        this.activity.listView.onRefreshComplete();
    }
}
