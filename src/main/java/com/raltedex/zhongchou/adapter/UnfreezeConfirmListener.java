/*
 * Confirm handler that cancels a pending unfreeze: it reaches the adapter through the click
 * listener, calls requestFreeze for the captured row model and then closes the dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Refund_listModel;

class UnfreezeConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final UnfreezeClickListener parent;
    private final Refund_listModel model;

    UnfreezeConfirmListener(UnfreezeClickListener unfreezeclicklistener, Refund_listModel refund_listmodel)
    {
        parent = unfreezeclicklistener;
        model = refund_listmodel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parent.adapter.requestFreeze(model);
        dialog.dismiss();
    }
}
