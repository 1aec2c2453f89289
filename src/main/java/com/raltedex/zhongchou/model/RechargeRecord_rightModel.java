/*
 * Has the same shape as PresentRecordModel: a PageModel and a Refund_listModel list on top of
 * BaseModel, stored and returned by reference through get/set pairs.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.model.act.BaseModel;

import java.util.List;

public class RechargeRecord_rightModel extends BaseModel {
    private PageModel page;
    private List<Refund_listModel> refund_list;

    public PageModel getPage() {
        return this.page;
    }

    public List<Refund_listModel> getRefund_list() {
        return this.refund_list;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

    public void setRefund_list(List<Refund_listModel> refund_list) {
        this.refund_list = refund_list;
    }
}
