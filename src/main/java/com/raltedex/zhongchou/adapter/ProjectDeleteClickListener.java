/*
 * Click handler for a project row's delete control. It holds that row's model and defers to
 * ProjectAdapter.confirmDelete, so nothing is deleted without confirmation.
 */
package com.raltedex.zhongchou.adapter;

import android.view.View;

import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectDeleteClickListener implements View.OnClickListener {

    final ProjectAdapter owner;
    private final Deal_listModel model;

    ProjectDeleteClickListener(ProjectAdapter owner, Deal_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.confirmDelete(model);
    }
}
