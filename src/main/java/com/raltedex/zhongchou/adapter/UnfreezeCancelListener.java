/*
 * Cancel handler for the confirm dialog that UnfreezeClickListener opens; it only dismisses the
 * dialog and posts nothing.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class UnfreezeCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final UnfreezeClickListener parent;

    UnfreezeCancelListener(UnfreezeClickListener unfreezeclicklistener)
    {
        parent = unfreezeclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
