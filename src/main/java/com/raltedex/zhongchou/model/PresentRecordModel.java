/*
 * Pairs a PageModel with a list of Refund_listModel items on top of BaseModel, exposing both
 * through get/set pairs that store and return the references without copying.
 */
package com.raltedex.zhongchou.model;

import com.raltedex.zhongchou.model.act.BaseModel;

import java.util.List;

public class PresentRecordModel extends BaseModel {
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
