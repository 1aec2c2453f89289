/*
 * Click handler for a project row's support-record control. It launches Uc_account_supportActivity
 * with the bound row's project id under extra_id, using the adapter's activity as the starting
 * context.
 */
package com.raltedex.zhongchou.adapter;

import android.content.Intent;
import android.view.View;

import com.raltedex.zhongchou.Uc_account_supportActivity;
import com.raltedex.zhongchou.model.Deal_listModel;

class ProjectSupportClickListener implements View.OnClickListener {

    final ProjectAdapter owner;
    private final Deal_listModel model;

    ProjectSupportClickListener(ProjectAdapter owner, Deal_listModel model) {
        super();
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, Uc_account_supportActivity.class).putExtra(
                "extra_id", model.getId()));
    }
}
