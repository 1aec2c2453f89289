/*
 * Positive-button handler for the delete confirmation. It starts the delete request for the stored
 * project through ProjectAdapter.deleteProject, then dismisses the dialog; the result arrives in
 * ProjectDeleteCallback.
 */
package com.raltedex.zhongchou.adapter;

import android.content.DialogInterface;

import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectDeleteConfirmListener implements DialogInterface.OnClickListener {

    final ProjectAdapter owner;
    private final Deal_listModel model;

    ProjectDeleteConfirmListener(ProjectAdapter owner, Deal_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.deleteProject(model);
        dialog.dismiss();
    }
}
