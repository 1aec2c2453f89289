/*
 * Click handler for a refund row's apply button. It opens a confirm dialog whose confirm button
 * goes to FreezeConfirmListener, which sends the unfreeze request through the adapter, and whose
 * cancel button goes to FreezeCancelListener.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Refund_listModel;
import com.raltedex.zhongchou.util.DialogUtils;

class FreezeClickListener implements View.OnClickListener
{

    /**
     * Read by FreezeConfirmListener through its parent field to reach requestUnfreeze.
     */
    final RefundListAdapter adapter;
    private final Refund_listModel model;

    FreezeClickListener(RefundListAdapter refundlistadapter, Refund_listModel refund_listmodel)
    {
        adapter = refundlistadapter;
        model = refund_listmodel;
    }

    @Override
    public void onClick(View view)
    {
        DialogUtils.showConfirmDialog("是否申请解冻？", null, new FreezeConfirmListener(this, model), new FreezeCancelListener(this),
                "确定", "取消").show();
    }
}
