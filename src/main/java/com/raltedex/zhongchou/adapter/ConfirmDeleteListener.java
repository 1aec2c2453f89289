/*
 * On confirm, asks ReturnSettingAdapter to post the delete request for the item captured when the
 * dialog was built, then closes the dialog.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Project_itemModel;

class ConfirmDeleteListener implements android.content.DialogInterface.OnClickListener {
    final ReturnSettingAdapter adapter;

    private final Project_itemModel model;

    ConfirmDeleteListener(ReturnSettingAdapter adapter, Project_itemModel itemModel) {
        this.adapter = adapter;
        model = itemModel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request is started before the dismiss, and the dialog closes without waiting for the
        // server reply.
        adapter.deleteProject(model);
        dialog.dismiss();
    }
}
