/*
 * Cancel handler for the confirm dialog that FreezeClickListener opens; it only dismisses the
 * dialog and sends no request.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class FreezeCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final FreezeClickListener parent;

    FreezeCancelListener(FreezeClickListener freezeclicklistener)
    {
        parent = freezeclicklistener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
