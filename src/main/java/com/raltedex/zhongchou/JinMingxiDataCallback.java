/*
 * Receives one page of the refund list for JinMingxiActivity. It writes the paging numbers and new
 * rows straight into the activity's fields, and ends the list's refresh state whatever the
 * outcome.
 */
package com.raltedex.zhongchou;

import com.raltedex.zhongchou.model.act.BaseModel;
import com.raltedex.zhongchou.model.act.JinMingXiModel;
import com.raltedex.zhongchou.request.ModelCallBack;
import com.raltedex.zhongchou.util.ResponseChecker;
import com.raltedex.zhongchou.util.ToastUtils;

class JinMingxiDataCallback extends ModelCallBack<JinMingXiModel>
{
    final JinMingxiActivity activity;

    JinMingxiDataCallback(JinMingxiActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFinish()
    {
        // Runs after every request, whether it succeeded or not, so the list never stays stuck in
        // its refresh state.
        activity.listView.onRefreshComplete();
    }

    @Override
    public void onSuccessModel(JinMingXiModel model)
    {
        handleRefundList((JinMingXiModel) model);
    }
    
    public void handleRefundList(JinMingXiModel model) {
        if (!ResponseChecker.checkResponse(model))
        {
            switch (model.getResponse_code()) {
                case 1:
                    // Without a page block, the activity's page and pageCount keep their old
                    // values. A block with page 2 and page_total 5 sets them to 2 and 5.
                    if(model.getPage() != null){
                        activity.page = model.getPage().getPage();
                        activity.pageCount = model.getPage().getPage_total();
                    }
                    if (model.getRefund_list() != null 
                            && model.getRefund_list().size() > 0) {
                        // Rows are appended, never replaced, and the adapter gets the whole
                        // accumulated list. A null or empty list adds nothing and shows a toast
                        // instead.
                        activity.items.addAll(model.getRefund_list());
                        activity.adapter.refreshItems(activity.items);
                    }else {
                        ToastUtils.show("未找到数据!");
                    }
                    
                    break;
                default:
                    break;
            }
        }
    }
}
