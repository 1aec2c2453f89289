/*
 * Click handler for a refund row's cancel button. It opens a confirm dialog whose confirm button
 * goes to UnfreezeConfirmListener, which posts the set_money_freeze request through the adapter,
 * and whose cancel button goes to UnfreezeCancelListener.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.util.DialogUtils;

class UnfreezeClickListener implements View.OnClickListener
{

    /**
     * Read by UnfreezeConfirmListener through its parent field to reach requestFreeze.
     */
    final RefundListAdapter adapter;
    private final Refund_listModel model;

    UnfreezeClickListener(RefundListAdapter refundlistadapter, Refund_listModel refund_listmodel)
    {
        adapter = refundlistadapter;
        model = refund_listmodel;
    }

    @Override
    public void onClick(View view)
    {
        DialogUtils.showConfirmDialog("是否取消解冻？", null, new UnfreezeConfirmListener(this, model), new UnfreezeCancelListener(this),
                "确定", "取消").show();
    }
}
