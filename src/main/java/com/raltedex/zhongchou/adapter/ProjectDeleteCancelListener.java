/*
 * Negative-button handler for ProjectAdapter's delete confirmation; it only closes the dialog, so
 * no delete request is sent.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

class ProjectDeleteCancelListener implements DialogInterface.OnClickListener {

    final ProjectAdapter owner;

    ProjectDeleteCancelListener(ProjectAdapter owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
