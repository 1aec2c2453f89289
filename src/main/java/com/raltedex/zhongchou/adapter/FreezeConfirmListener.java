/*
 * Confirm handler that reaches the row's adapter through the click listener, asks it to post an
 * unfreeze request for the captured row model, and then closes the dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Refund_listModel;

class FreezeConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    final FreezeClickListener parent;
    private final Refund_listModel model;

    FreezeConfirmListener(FreezeClickListener freezeclicklistener, Refund_listModel refund_listmodel)
    {
        parent = freezeclicklistener;
        model = refund_listmodel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        parent.adapter.requestUnfreeze(model);
        dialog.dismiss();
    }
}
