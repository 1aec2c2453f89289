/*
 * Loads one page of return settings into ReturnSettingListActivity. The deal id and paging numbers
 * are copied onto the activity. The page's items either replace or extend activity.items,
 * depending on appendMode, and the adapter is then refreshed. On failure the list is emptied.
 * onFinish ends the list's pull-to-refresh animation.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.ReturnSettingListModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.lidroid.xutils.exception.HttpException;

class ReturnSettingListCallback extends
        ModelCallBack<ReturnSettingListModel> {
    public void onListLoaded(
            ReturnSettingListModel actModel) {
        if (ResponseChecker
                .checkResponse(actModel))
            return;
        // The deal id is stored on the activity from each loaded page.
        activity.dealId = actModel
                .getDeal_id();
        // Without page data, page and maxPage keep their earlier values.
        if (actModel.getPage() != null) {
            activity.page = actModel.getPage()
                    .getPage();
            activity.maxPage = actModel
                    .getPage()
                    .getPage_total();
        }
        // When appendMode is false, existing rows are cleared first. When it is true, the new page
        // is added after the rows already shown; for example, 10 shown rows plus a page of 10
        // gives 20.
        if (!appendMode) {
            activity.items.clear();
        }
        activity.items.addAll(actModel
                .getDeal_item_list());
        activity.adapter
                .refreshItems(activity.items);
    }

    @Override
    public void onFailure(
            HttpException error,
            String msg) {
        activity.items.clear();
        activity.adapter
                .refreshItems(activity.items);
        // onFailure calls onFinish directly, so the refresh indicator is stopped on this path too.
        onFinish();
    }

    @Override
    public void onFinish() {
        activity.listView.onRefreshComplete();
    }

    ReturnSettingListCallback(
            ReturnSettingListActivity activity,
            boolean appendMode) {
        this.activity = activity;
        this.appendMode = appendMode;
    }

    @Override
    public void onSuccessModel(
            ReturnSettingListModel actModel) {
        onListLoaded(
                (ReturnSettingListModel) actModel);
    }

    private final boolean appendMode;
    final ReturnSettingListActivity activity;
}
