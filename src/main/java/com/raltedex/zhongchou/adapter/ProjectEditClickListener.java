/*
 * Click handler for a project row's edit control. It starts Uc_account_editActivity from the
 * adapter's activity and passes the project's id as extra_id, tying the edit screen to the row
 * that was bound.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_editActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectEditClickListener implements View.OnClickListener {

    final ProjectAdapter owner;
    private final Deal_listModel model;

    ProjectEditClickListener(ProjectAdapter owner, Deal_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, Uc_account_editActivity.class);
        intent.putExtra("extra_id", model.getId());
        owner.activity.startActivity(intent);
    }
}
